package unnamed;

/* Stand-in for the design tokens the title reads: TEXT is a font weight (semi-bold). */
public enum ColorTokens {
    INSTANCE;

    public static final int TEXT = 600;
}
