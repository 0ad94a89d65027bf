package unnamed;

/* Stand-in for Compose's CircleShape. */
public final class CircleShape {
    /**
     * A plain string here, unlike Compose, where CircleShape is a Shape object.
     */
    public static final String CIRCLE = "circle";
}
