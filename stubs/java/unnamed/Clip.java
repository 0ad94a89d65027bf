package unnamed;

import androidx.compose.ui.Modifier;

/* Stand-in for Compose's clip modifier. */
public final class Clip {
    public static Modifier clip(Modifier modifier, Object shape) {
        return modifier.then("clip", shape);
    }
}
