package unnamed;

/* Stand-in for Kotlin's Result.Failure: a computation that threw. */
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
