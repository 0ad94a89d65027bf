package unnamed;

/* Stand-in for Compose's RectangleShape. */
public final class ShapeTokens {
    /**
     * A plain string here, unlike Compose, where RectangleShape is a Shape object.
     */
    public static final String RECTANGLE = "rectangle";
}
