package unnamed;

/* Stand-in for the icon set: a placeholder icon, known by its name. */
public enum Icons {
    INSTANCE;

    public Object getFileText(Composer composer, int changed) {
        return "FileText";
    }
}
