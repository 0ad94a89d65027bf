package unnamed;

/* Stand-in for the Compose runtime's Composer type. */
public interface Composer {
}
