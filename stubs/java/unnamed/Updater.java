package unnamed;

/* Stand-in for the Compose runtime's Updater: sets properties of the node being built. */
public final class Updater {
    public final ComposerImpl.Node node;

    public Updater(ComposerImpl.Node node) {
        this.node = node;
    }
}
