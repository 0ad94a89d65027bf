/*
 * Because the flag is volatile, a value set on one thread is seen at once by threads that read it.
 */
package unnamed;

/* Tag on a failover attempt; the kind-0 hook sets it once the request reaches a host. */
public final class ProbeTag {
    public volatile boolean reached;
}
