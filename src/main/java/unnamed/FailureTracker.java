/*
 * Keeps a failure record per host together with a wall-clock source. The int argument is ignored,
 * and the map is a ConcurrentHashMap, so threads may update it without a lock.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

/* Counted failures per host: host -> Pair(count, millis of the last counted failure). */
public final class FailureTracker {
    public final Function0 clock = System::currentTimeMillis;
    public final ConcurrentHashMap records = new ConcurrentHashMap();

    public FailureTracker(int unused) {
    }
}
