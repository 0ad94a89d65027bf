package androidx.compose.ui.node;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.ComposerImpl;

/* Stand-in for Compose's layout node factory and modifier setter. */
public final class ComposeUiNode$Companion {
    public static Function0 getConstructor() {
        // This stub builds a recording node, unlike Compose, which builds a LayoutNode.
        return () -> new ComposerImpl.Node("Layout");
    }

    public static Function2 getSetModifier() {
        return (node, modifier) -> ((ComposerImpl.Node) node).set("modifier", modifier);
    }
}
