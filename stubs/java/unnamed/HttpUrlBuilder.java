package unnamed;

/* Stand-in for the HTTP client's URL builder. */
public final class HttpUrlBuilder {
    private final HttpUrl base;
    private String host;

    public HttpUrlBuilder(HttpUrl base) {
        this.base = base;
        this.host = base.host;
    }

    public HttpUrlBuilder host(String host) {
        // Stored unchecked, unlike OkHttp, which rejects an invalid host.
        this.host = host;
        return this;
    }

    public HttpUrl build() {
        return new HttpUrl(base.scheme, host, base.rest);
    }
}
