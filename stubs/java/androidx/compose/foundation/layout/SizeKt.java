package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

/* Stand-in for Compose's size modifier. */
public final class SizeKt {
    /**
     * This stub records the raw float, unlike Compose, where size adds an element fixing width and
     * height.
     */
    public static Modifier size_3ABfNKs(Modifier modifier, float size) {
        return modifier.then("size", size);
    }
}
