package unnamed;

/* Stand-in for the Compose compiler helpers that the code calls. */
public final class Helpers {
    public static Updater setMeasurePolicyAndLocals(Composer composer, MeasurePolicy measurePolicy, Composer same, PersistentCompositionLocalMap locals) {
        ComposerImpl.Node node = ((ComposerImpl) composer).current();
        node.set("measurePolicy", measurePolicy).set("locals", locals);
        return new Updater(node);
    }

    public static void setCompositeKeyHash(int keyHash, Composer composer, int value, Updater updater) {
        ((ComposerImpl) composer).slot = value;
        updater.node.set("compositeKeyHash", value);
    }
}
