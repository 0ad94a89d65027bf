package unnamed;

import androidx.compose.ui.Modifier;

/* Stand-in for Compose's Icon: emits an Icon node. */
public final class IconKt {
    /**
     * Drops contentDescription, which Compose's Icon sets as semantics.
     */
    public static void Icon_ww6aTOc_3(Object icon, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        ((ComposerImpl) composer).emit(new ComposerImpl.Node("Icon").set("icon", icon).set("modifier", modifier).set("tint", tint));
    }
}
