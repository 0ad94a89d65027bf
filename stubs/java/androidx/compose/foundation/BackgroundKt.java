package androidx.compose.foundation;

import androidx.compose.ui.Modifier;

/* Stand-in for Compose's background modifier. */
public final class BackgroundKt {
    /**
     * This stub records the colour and shape as plain values, unlike Compose, whose background
     * adds a drawing element.
     */
    public static Modifier background_bw27NRU(Modifier modifier, long color, Object shape) {
        return modifier.then("background", color, shape);
    }
}
