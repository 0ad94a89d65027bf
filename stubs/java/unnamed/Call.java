package unnamed;

import java.io.IOException;

/* Stand-in for the HTTP client's call: one request, run once through the interceptors. */
public final class Call {
    public final ClientConfig config;
    public final Request request;
    public volatile boolean canceled;

    public Call(ClientConfig config, Request request) {
        this.config = config;
        this.request = request;
    }

    public void cancel() {
        canceled = true;
    }

    public Response execute() throws IOException {
        return new Chain(this, 0, request, 10000, null).proceed(request);
    }
}
