package unnamed;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import kotlin.jvm.functions.Function2;

/* Stand-in for the HTTP client's chain cleaner: checks a server chain with the given trust manager. */
public enum CertificateCleanerFactory {
    INSTANCE;

    public Function2 cleanerFor(X509TrustManager trustManager) {
        return (chain, authType) -> {
            try {
                trustManager.checkServerTrusted((X509Certificate[]) chain, (String) authType);
                return chain;
            } catch (CertificateException e) {
                throw new IllegalStateException(e);
            }
        };
    }
}
