/*
 * Hands every check to the platform's default HostnameVerifier. The default is looked up on each
 * call, so a later setDefaultHostnameVerifier takes effect. kind is never read.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/* The client's host name check: verifies as the platform does. */
public final class SpecHook implements HostnameVerifier {
    public final int kind;

    public SpecHook(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean verify(String host, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
    }
}
