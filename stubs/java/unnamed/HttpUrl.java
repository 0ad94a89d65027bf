package unnamed;

import java.net.URI;

/* Stand-in for the HTTP client's URL: the scheme, the host and the rest (port, path, query). */
public final class HttpUrl {
    public final String scheme;
    public final String host;
    public final String rest;

    public HttpUrl(String scheme, String host, String rest) {
        this.scheme = scheme;
        this.host = host;
        this.rest = rest;
    }

    public static HttpUrl parse(String url) {
        URI uri = URI.create(url);
        int hostEnd = url.indexOf(uri.getHost(), uri.getScheme().length()) + uri.getHost().length();
        return new HttpUrl(uri.getScheme(), uri.getHost(), url.substring(hostEnd));
    }

    public HttpUrlBuilder newBuilder() {
        return new HttpUrlBuilder(this);
    }

    @Override
    public String toString() {
        return scheme + "://" + host + rest;
    }
}
