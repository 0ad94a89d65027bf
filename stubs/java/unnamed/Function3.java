package unnamed;

/* Stand-in for Kotlin's Function3. */
public interface Function3 {
    Object invoke(Object first, Object second, Object third);
}
