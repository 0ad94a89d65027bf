package unnamed;

import java.util.concurrent.TimeUnit;

/* Stand-in for the HTTP client's timeout check: the duration in millis. */
public final class TimeoutUtils {
    public static int checkDuration(String name, long duration, TimeUnit unit) {
        if (duration < 0) {
            throw new IllegalStateException(name + " < 0");
        }
        return (int) Math.min(unit.toMillis(duration), Integer.MAX_VALUE);
    }
}
