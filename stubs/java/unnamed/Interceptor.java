package unnamed;

import java.io.IOException;

/* Stand-in for the HTTP client's interceptor: sees each request on its way through a Chain. */
public interface Interceptor {
    Response intercept(Chain chain) throws IOException;
}
