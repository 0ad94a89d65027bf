package unnamed;

/* Stand-in for Compose's MeasurePolicy: how a Box places its children. */
public record MeasurePolicy(Object alignment, boolean propagateMinConstraints) {
}
