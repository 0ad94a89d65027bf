package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/* Stand-in for the HTTP client's configuration; its calls run on HttpURLConnection. */
public final class ClientConfig {
    public final List<Interceptor> interceptors = new ArrayList<>();
    public final List<Interceptor> networkInterceptors = new ArrayList<>();
    public SSLSocketFactory socketFactory;
    public X509TrustManager trustManager;
    public Object certificateChecker;
    public Object sessionCache;
    public HostnameVerifier specPolicy;

    /**
     * Calls read these mutable fields as they run; an OkHttp client is immutable.
     */
    public Call newCall(Request request) {
        return new Call(this, request);
    }
}
