package androidx.compose.ui.node;

import unnamed.ComposerImpl;
import unnamed.Function0;
import unnamed.Function2;

/* Stand-in for Compose's layout node factory and modifier setter. */
public final class ComposeUiNode$Companion {
    public static Function0 getConstructor() {
        return () -> new ComposerImpl.Node("Layout");
    }

    public static Function2 getSetModifier() {
        return (node, modifier) -> ((ComposerImpl.Node) node).set("modifier", modifier);
    }
}
