package unnamed;

/* Stand-in for Kotlin's Unit: the value of a function that returns nothing. */
public enum Unit {
    INSTANCE
}
