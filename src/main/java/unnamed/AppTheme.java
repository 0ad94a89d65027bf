/*
 * Holds one shared set of text styles and colours. Both getters ignore their Composer and flag
 * arguments and always return the same objects, so callers can compare results by identity.
 */
package unnamed;

/* The app's theme: the text styles and colours that the gate screens read. */
public final class AppTheme {
    public static final AppTheme INSTANCE = new AppTheme();

    public static final class Typography {
        public final TextStyle labelStyle = new TextStyle(12F, 500);
        public final TextStyle titleStyle = new TextStyle(20F, 400);
    }

    public static final class ColorScheme {
        public final long secondaryText = 0xFF6B7280L;
    }

    private final Typography typography = new Typography();
    private final ColorScheme colorScheme = new ColorScheme();

    public Typography getTypography(Composer composer, int changed) {
        return typography;
    }

    public ColorScheme getColorScheme(Composer composer, int changed) {
        return colorScheme;
    }
}
