/*
 * Checks the main host once. If it answers, onHostRecovered runs before setActiveHost. The finally
 * block clears probeInFlight even when the check throws, so a later reprobe can still start.
 */
package unnamed;

/* Runs on the "host-reprobe" thread: moves traffic back to the main host once it answers. */
public final class ReprobeTask implements Runnable {
    @Override
    public void run() {
        try {
            if ((Boolean) HostFailover.reachable.invoke("main-host.example")) {
                HostFailover.onHostRecovered("main-host.example");
                HostFailover.setActiveHost("main-host.example");
            }
        } finally {
            HostFailover.probeInFlight.set(false);
        }
    }
}
