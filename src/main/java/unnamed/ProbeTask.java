/*
 * Maps a true answer from HostFailover.reachable to its host and false to null, so a caller can
 * keep the first non-null result. kind is never read.
 */
package unnamed;

import java.util.concurrent.Callable;

/* One probe of firstReachable: gives the host if it answers, else null. */
public final class ProbeTask implements Callable<String> {
    public final int kind;
    public final String host;

    public ProbeTask(int kind, String host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public String call() {
        return (Boolean) HostFailover.reachable.invoke(host) ? host : null;
    }
}
