package unnamed;

import java.util.List;
import java.util.Map;

/* Stand-in for the HTTP client's response. */
public final class Response {
    public final int code;
    public final Map<String, List<String>> headers;
    public final String body;

    public Response(int code, Map<String, List<String>> headers, String body) {
        this.code = code;
        this.headers = headers;
        this.body = body;
    }

    /* The first value of the header, whatever the case of its name, or null. */
    public static String header(Response response, String name) {
        for (Map.Entry<String, List<String>> header : response.headers.entrySet()) {
            if (name.equalsIgnoreCase(header.getKey()) && !header.getValue().isEmpty()) {
                return header.getValue().get(0);
            }
        }
        return null;
    }
}
