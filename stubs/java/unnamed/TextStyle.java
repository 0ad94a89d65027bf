package unnamed;

/* Stand-in for Compose's TextStyle. */
public record TextStyle(float fontSize, int fontWeight) {
}
