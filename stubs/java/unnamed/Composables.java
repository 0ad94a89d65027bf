package unnamed;

/* Stand-in for the Compose runtime's top-level functions that the code calls. */
public final class Composables {
    public static int getCurrentCompositeKeyHash(Composer composer, int changed) {
        return ((ComposerImpl) composer).compositeKeyHash;
    }

    public static void composeRuntimeError() {
        throw new IllegalStateException("Invalid applier");
    }
}
