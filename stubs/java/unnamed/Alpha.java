package unnamed;

/* Stand-in for Compose's Color.copy(alpha): colors are ARGB longs here. */
public final class Alpha {
    public static long withAlpha(float alpha, long color) {
        return ((long) Math.round(alpha * 255) << 24) | (color & 0xFFFFFFL);
    }
}
