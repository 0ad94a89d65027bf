package unnamed;

/* Stand-in for the Compose runtime's composition locals; none are read here. */
public final class PersistentCompositionLocalMap {
}
