/*
 * Holds five ready-made pieces of Compose UI, each a ComposableLambda built once in the static
 * block, together with the rendering functions behind them and public wrappers that call those
 * functions directly. Four of them show a single line of text read from a string resource, two
 * with a text style from the app theme and two with default styling. The fifth draws a small file
 * icon on a faint green circle. Each rendering function first decides from its change flags
 * whether to compose its content or skip its group.
 */
package unnamed;

import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.node.ComposeUiNode$Companion;

import com.bestprivateai.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class GateComposables {
    public static final ComposableLambda gateOrPlusContent;
    public static final ComposableLambda greenIconContent;
    public static final ComposableLambda instrGateTitleContent;
    public static final ComposableLambda voiceGateCloseContent;
    public static final ComposableLambda voiceGateCtaContent;

    static {
        // Each field is built once when the class loads, so every use shares the same
        // ComposableLambda instance.
        Block3 block3 = new Block3(9);
        voiceGateCtaContent = new ComposableLambda(681037438, block3, false);
        Block3 block32 = new Block3(10);
        gateOrPlusContent = new ComposableLambda(1667458022, block32, false);
        Block3 block33 = new Block3(11);
        voiceGateCloseContent = new ComposableLambda(-1651762703, block33, false);
        Block2 block2 = new Block2(25);
        greenIconContent = new ComposableLambda(-269379584, block2, false);
        Block2 block22 = new Block2(26);
        instrGateTitleContent = new ComposableLambda(-234555647, block22, false);
    }

    private static final Unit _get_gateOrPlusContent_$lambda$12(ContentScope contentScope, Composer composer, int i) {
        // changed is false only when the bits under mask 17 equal exactly 16: i = 16 gives false,
        // while i = 0 or i = 17 gives true. shouldExecute receives bit 0 of i along with this
        // flag.
        boolean changed = (i & 17) != 16;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        // When shouldExecute declines, skipToGroupEnd keeps what this group emitted last time
        // instead of composing it again.
        if (composerImpl2.shouldExecute(i & 1, changed)) {
            String stringResource = ResourceStrings.stringResource(R.string.gate_or_plus, composerImpl2, 0);
            TextStyle textStyle = AppTheme.INSTANCE.getTypography(composerImpl2, 0).labelStyle;
            // The final mask 65530 is 0xFFFA. Its clear bits 0 and 2, plus bit 16 just above it,
            // line up with the three arguments actually passed: the text, the secondaryText color
            // and the label style.
            Texts.Text__4IGK_g(stringResource, null, AppTheme.INSTANCE.getColorScheme(composerImpl2, 0).secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl2, 0, 0, 65530);
        } else {
            composerImpl2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit _get_greenIconContent_$lambda$19(Composer composer, int i) {
        // Same test with mask 3: only i & 3 == 2 makes changed false, while i = 0 or i = 3 makes
        // it true.
        boolean changed = (i & 3) != 2;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        if (composerImpl2.shouldExecute(i & 1, changed)) {
            Modifier$Companion companion = androidx.compose.ui.Modifier.Companion;
            // The modifiers apply in order: size 40, then a circular clip, then the fill. Because
            // the clip comes before the background, the rectangular fill is cut to the circle. The
            // fill is the brand green at 12% alpha.
            androidx.compose.ui.Modifier background = androidx.compose.foundation.BackgroundKt.background_bw27NRU(Clip.clip(androidx.compose.foundation.layout.SizeKt.size_3ABfNKs(companion, 40.0F), CircleShape.CIRCLE), Alpha.withAlpha(0.12F, Brand.getBrandGreen(composerImpl2, 0)), ShapeTokens.RECTANGLE);
            // Centered alignment places the 20-unit icon in the 40-unit box with (40 - 20) / 2 =
            // 10 units on every side.
            MeasurePolicy rememberBox = BoxMeasure.rememberBox(Alignment$Companion.getCenter(), false);
            int compoundKeyHash = Composables.getCurrentCompositeKeyHash(composerImpl2, 0);
            PersistentCompositionLocalMap currentCompositionLocalScope = composerImpl2.currentCompositionLocalScope();
            androidx.compose.ui.Modifier materializeModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl2, background);
            Function0 function0 = ComposeUiNode$Companion.getConstructor();
            // Emitting a layout node needs an applier. Without one the method never reaches node
            // creation, because a throw follows the error call.
            if (composerImpl2.applier == null) {
                Composables.composeRuntimeError();
                throw null;
            }
            composerImpl2.startReusableNode();
            // On first composition a new node is built from the constructor; on recomposition the
            // node already at this position is reused.
            if (composerImpl2.inserting) {
                composerImpl2.createNode(function0);
            } else {
                composerImpl2.useNode();
            }
            Updater updater = Helpers.setMeasurePolicyAndLocals(composerImpl2, rememberBox, composerImpl2, currentCompositionLocalScope);
            // The key hash is written on insertion, or when the value in the next slot differs
            // from the current hash, so an unchanged node is not rewritten.
            if (composerImpl2.inserting || !Intrinsics.areEqual(composerImpl2.nextSlot(), compoundKeyHash)) {
                Helpers.setCompositeKeyHash(compoundKeyHash, composerImpl2, compoundKeyHash, updater);
            }
            // The modifier is materialized against this composer before it is set on the node, so
            // composed modifiers are resolved at this point.
            NodeUpdater.setImpl(composerImpl2, materializeModifier, ComposeUiNode$Companion.getSetModifier());
            IconKt.Icon_ww6aTOc_3(Icons.INSTANCE.getFileText(composerImpl2, 6), null, androidx.compose.foundation.layout.SizeKt.size_3ABfNKs(companion, 20.0F), Brand.getBrandGreen(composerImpl2, 0), composerImpl2, 432, 0);
            // endNode closes the node opened by startReusableNode, which makes the icon above its
            // child.
            composerImpl2.endNode(true);
        } else {
            composerImpl2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit _get_instrGateTitleContent_$lambda$29(Composer composer, int i) {
        boolean changed = (i & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, changed)) {
            String stringResource = ResourceStrings.stringResource(R.string.instr_gate_title, composerImpl, 0);
            TextStyle textStyle = AppTheme.INSTANCE.getTypography(composerImpl, 0).titleStyle;
            // Unlike gateOrPlus, this passes ColorTokens.TEXT in the sixth argument slot and no
            // color. 65502 is 0xFFDE, and its clear bits 0 and 5, plus bit 16, line up with the
            // text, that argument and the title style.
            Texts.Text__4IGK_g(stringResource, null, 0L, 0L, null, ColorTokens.TEXT, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 196608, 0, 65502);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit _get_voiceGateCloseContent_$lambda$5(ContentScope contentScope, Composer composer, int i) {
        boolean changed = (i & 17) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, changed)) {
            // 131070 is 0x1FFFE with only bit 0 clear. This matches that only the text is passed
            // and every other argument is left at its placeholder value.
            Texts.Text__4IGK_g(ResourceStrings.stringResource(R.string.voice_gate_close, composerImpl, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit _get_voiceGateCtaContent_$lambda$2(ContentScope contentScope, Composer composer, int i) {
        boolean changed = (i & 17) != 16;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, changed)) {
            // Same shape as voiceGateClose; the two differ only in the string resource.
            Texts.Text__4IGK_g(ResourceStrings.stringResource(R.string.voice_gate_cta, composerImpl, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final Unit greenIcon(Composer composer, int i) {
        // The public wrappers call the rendering functions directly with no ComposableLambda in
        // between, so the caller's change flags reach the skip test unchanged.
        return _get_greenIconContent_$lambda$19(composer, i);
    }

    public static final Unit instrGateTitle(Composer composer, int i) {
        return _get_instrGateTitleContent_$lambda$29(composer, i);
    }

    public static final Unit gateOrPlus(ContentScope contentScope, Composer composer, int i) {
        return _get_gateOrPlusContent_$lambda$12(contentScope, composer, i);
    }

    public static final Unit voiceGateCta(ContentScope contentScope, Composer composer, int i) {
        return _get_voiceGateCtaContent_$lambda$2(contentScope, composer, i);
    }

    public static final Unit voiceGateClose(ContentScope contentScope, Composer composer, int i) {
        return _get_voiceGateCloseContent_$lambda$5(contentScope, composer, i);
    }
}
