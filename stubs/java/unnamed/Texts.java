package unnamed;

import androidx.compose.ui.Modifier;

/* Stand-in for Compose's Text: emits a Text node. */
public final class Texts {
    /**
     * Records only text, color, fontWeight and style; modifier, fontSize, maxLines and the rest
     * are dropped, unlike Compose's Text.
     */
    public static void Text__4IGK_g(String text, Modifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object onTextLayout, TextStyle style, Composer composer,
            int changed, int changed1, int defaults) {
        ((ComposerImpl) composer).emit(new ComposerImpl.Node("Text").set("text", text).set("color", color)
                .set("fontWeight", fontWeight).set("style", style));
    }
}
