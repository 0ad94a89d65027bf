package unnamed;

/* Stand-in for Kotlin's coerceIn. */
public final class RangeUtil {
    public static int coerceIn(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
