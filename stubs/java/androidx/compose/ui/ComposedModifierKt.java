package androidx.compose.ui;

import unnamed.Composer;

/* Stand-in for Compose's materializeModifier: this stand-in has no composed elements to expand. */
public final class ComposedModifierKt {
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return modifier;
    }
}
