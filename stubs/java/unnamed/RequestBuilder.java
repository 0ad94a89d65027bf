package unnamed;

import java.util.LinkedHashMap;

/* Stand-in for the HTTP client's request builder. */
public final class RequestBuilder {
    public HttpUrl url;
    public String method = "GET";
    public final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    public LinkedHashMap tags = new LinkedHashMap();

    public RequestBuilder(HttpUrl url) {
        this.url = url;
    }

    public RequestBuilder(String url) {
        this(HttpUrl.parse(url));
    }

    public RequestBuilder header(String name, String value) {
        // Replaces only an exact-case match, unlike OkHttp, which ignores case.
        headers.put(name, value);
        return this;
    }

    public Request build() {
        return new Request(url, method, new LinkedHashMap<>(headers), new LinkedHashMap(tags));
    }
}
