package unnamed;

/* Stand-in for Compose's rememberBoxMeasurePolicy. */
public final class BoxMeasure {
    public static MeasurePolicy rememberBox(Object alignment, boolean propagateMinConstraints) {
        // A new policy each call, unlike Compose, which remembers it.
        return new MeasurePolicy(alignment, propagateMinConstraints);
    }
}
