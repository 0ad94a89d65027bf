package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/*
 * Stand-in for the HTTP client's interceptor chain: the application interceptors in order, then the
 * connection (HttpURLConnection), then the network interceptors, then the exchange.
 */
public final class Chain {
    public final Call call;
    public final int index;
    public final Request request;
    public final int connectTimeoutMillis;
    public final HttpURLConnection connection;

    public Chain(Call call, int index, Request request, int connectTimeoutMillis, HttpURLConnection connection) {
        this.call = call;
        this.index = index;
        this.request = request;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.connection = connection;
    }

    /* Bits 0, 2 and 3 of the mask keep the chain's own index, request and connect timeout. */
    public static Chain copy(Chain chain, int index, Object exchange, Request request, int connectTimeoutMillis, int mask) {
        // Ignores exchange, which OkHttp's copy would set.
        return new Chain(chain.call, (mask & 1) != 0 ? chain.index : index, (mask & 4) != 0 ? chain.request : request,
                (mask & 8) != 0 ? chain.connectTimeoutMillis : connectTimeoutMillis, chain.connection);
    }

    public Response proceed(Request request) throws IOException {
        ClientConfig config = call.config;
        int applicationCount = config.interceptors.size();
        if (index < applicationCount) {
            return config.interceptors.get(index).intercept(new Chain(call, index + 1, request, connectTimeoutMillis, connection));
        }
        HttpURLConnection open = connection;
        if (open == null) {
            if (call.canceled) {
                throw new IOException("Canceled");
            }
            open = (HttpURLConnection) new URL(request.url.toString()).openConnection();
            // No read timeout is set, so reads may block forever; OkHttp defaults to ten seconds.
            open.setConnectTimeout(connectTimeoutMillis);
            open.setRequestMethod(request.method);
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                open.setRequestProperty(header.getKey(), header.getValue());
            }
            if (open instanceof HttpsURLConnection) {
                HttpsURLConnection https = (HttpsURLConnection) open;
                if (config.socketFactory != null) {
                    https.setSSLSocketFactory(config.socketFactory);
                }
                if (config.specPolicy != null) {
                    https.setHostnameVerifier(config.specPolicy);
                }
            }
            open.connect();
        }
        int networkIndex = index - applicationCount;
        if (networkIndex < config.networkInterceptors.size()) {
            // No check, as OkHttp makes, that a network interceptor keeps host and port and calls
            // proceed once.
            return config.networkInterceptors.get(networkIndex).intercept(new Chain(call, index + 1, request, connectTimeoutMillis, open));
        }
        int code = open.getResponseCode();
        InputStream body = code >= 400 ? open.getErrorStream() : open.getInputStream();
        // Reads the whole body into a string; OkHttp returns a stream.
        return new Response(code, open.getHeaderFields(), body == null ? "" : new String(body.readAllBytes(), StandardCharsets.UTF_8));
    }
}
