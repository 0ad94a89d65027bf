package unnamed;

/* Stand-in for the scope that slot contents are composed in. */
public interface ContentScope {
}
