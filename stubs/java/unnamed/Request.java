package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/* Stand-in for the HTTP client's request. */
public final class Request {
    public final HttpUrl url;
    public final String method;
    /**
     * One value per name, names case-sensitive, unlike OkHttp's Headers.
     */
    public final Map<String, String> headers;
    public final Map tags;

    public Request(HttpUrl url, String method, Map<String, String> headers, Map tags) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.tags = tags;
    }

    public RequestBuilder newBuilder() {
        RequestBuilder builder = new RequestBuilder(url);
        builder.method = method;
        builder.headers.putAll(headers);
        builder.tags = new LinkedHashMap(tags);
        return builder;
    }
}
