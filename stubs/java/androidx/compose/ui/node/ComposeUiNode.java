package androidx.compose.ui.node;

/* Stand-in for Compose's layout node type. */
public interface ComposeUiNode {
    ComposeUiNode$Companion Companion = new ComposeUiNode$Companion();
}
