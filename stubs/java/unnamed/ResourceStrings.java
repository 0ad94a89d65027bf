package unnamed;

/* Stand-in for Compose's stringResource: the string from the composer's Context. */
public final class ResourceStrings {
    public static String stringResource(int id, Composer composer, int changed) {
        return ((ComposerImpl) composer).context.getString(id);
    }
}
