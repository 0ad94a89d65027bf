package unnamed;

/* Stand-in for Kotlin's check(false) { message }. */
public final class Preconditions {
    public static void checkState(String message) {
        throw new IllegalStateException(message);
    }
}
