package unnamed;

/* Stand-in for compiler helpers that the code calls. */
public final class Helpers {
    public static String join(String first, String second) {
        return first + second;
    }
}
