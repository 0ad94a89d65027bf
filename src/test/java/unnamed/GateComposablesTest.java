/*
 * Composes each gate body on a recording ComposerImpl and checks the nodes it emits: kind, text,
 * style, colour, modifier elements and key. compose picks the three-argument form when the
 * lambda's block is a Function3, passing one shared empty ContentScope, and returns the root's
 * children. A flags value of 0 makes every body compose, while the skip flags must leave the tree
 * empty.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GateComposablesTest {
    static final ContentScope SCOPE = new ContentScope() { };
    static final long GREEN = 0xFF2E7D32L;

    /* Composes the lambda as a gate screen calls it and gives what it emitted. */
    static List<ComposerImpl.Node> compose(ComposableLambda content, int changed) {
        ComposerImpl composer = new ComposerImpl(RuntimeEnvironment.getApplication());
        if (content.block instanceof Function3) {
            content.invoke(SCOPE, composer, changed);
        } else {
            content.invoke(composer, changed);
        }
        return composer.root.children;
    }

    /**
     * Asserts that exactly one Text node holding the expected string was emitted, and returns that
     * node for further checks.
     */
    static ComposerImpl.Node text(ComposableLambda content, String expected) {
        List<ComposerImpl.Node> nodes = compose(content, 0);
        assertEquals(1, nodes.size());
        assertEquals("Text", nodes.get(0).kind);
        assertEquals(expected, nodes.get(0).properties.get("text"));
        return nodes.get(0);
    }

    @Test
    public void textBodiesShowTheirStringsInTheirStyles() {
        text(GateComposables.voiceGateCtaContent, "Try voice");
        text(GateComposables.voiceGateCloseContent, "Close");
        ComposerImpl.Node or = text(GateComposables.gateOrPlusContent, "or");
        // Style and colour are compared with AppTheme's shared values, which the getters always
        // return as the same objects.
        assertEquals(AppTheme.INSTANCE.getTypography(null, 0).labelStyle, or.properties.get("style"));
        assertEquals(0xFF6B7280L, or.properties.get("color"));
        ComposerImpl.Node title = text(GateComposables.instrGateTitleContent, "Instructions");
        assertEquals(AppTheme.INSTANCE.getTypography(null, 0).titleStyle, title.properties.get("style"));
        assertEquals(ColorTokens.TEXT, title.properties.get("fontWeight"));
    }

    @Test
    public void greenIconIsAnIconInATintedCircle() {
        List<ComposerImpl.Node> nodes = compose(GateComposables.greenIconContent, 0);
        assertEquals(1, nodes.size());
        ComposerImpl.Node box = nodes.get(0);
        // Elements are listed in the order they were applied: size 40, a circular clip, then a
        // background whose colour is GREEN with its top byte replaced by 0x1F. The background's
        // shape is the rectangle, not the circle.
        assertEquals(Arrays.asList(Arrays.asList("size", 40F), Arrays.asList("clip", CircleShape.CIRCLE),
                Arrays.asList("background", 0x1F2E7D32L, ShapeTokens.RECTANGLE)), ((androidx.compose.ui.Modifier) box.properties.get("modifier")).elements);
        assertEquals(-269379584, box.properties.get("compositeKeyHash"));
        assertEquals(1, box.children.size());
        ComposerImpl.Node icon = box.children.get(0);
        assertEquals("Icon", icon.kind);
        assertEquals(Icons.INSTANCE.getFileText(null, 0), icon.properties.get("icon"));
        // The inner icon carries its own size-20 modifier and is tinted with the unaltered brand
        // colour.
        assertEquals(Arrays.asList(Arrays.asList("size", 20F)), ((androidx.compose.ui.Modifier) icon.properties.get("modifier")).elements);
        assertEquals(GREEN, icon.properties.get("tint"));
    }

    @Test
    public void unchangedFlagsSkipTheBody() {
        // A body without a scope is expected to skip when given 2. gateOrPlus, which also takes a
        // scope, needs 16 set as well before it skips.
        assertTrue(compose(GateComposables.greenIconContent, 2).isEmpty());
        assertTrue(compose(GateComposables.gateOrPlusContent, 16 | 2).isEmpty());
    }
}
