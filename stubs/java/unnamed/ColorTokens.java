package unnamed;

/* Stand-in for the design tokens the title reads: TEXT is a font weight (semi-bold). */
public final class ColorTokens {
    public static final int TEXT = 600;
}
