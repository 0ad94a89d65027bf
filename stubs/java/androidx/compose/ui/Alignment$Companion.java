package androidx.compose.ui;

/* Stand-in for Compose's Alignment constants. */
public final class Alignment$Companion {
    /**
     * This stub returns a plain string, unlike Compose, where Center is an Alignment object.
     */
    public static Object getCenter() {
        return "center";
    }
}
