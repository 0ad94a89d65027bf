package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/* Stand-in for the Compose runtime's Updater.set: applies the setter to the node being built. */
public final class NodeUpdater {
    public static void setImpl(Composer composer, Modifier value, Function2 setter) {
        setter.invoke(((ComposerImpl) composer).current(), value);
    }
}
