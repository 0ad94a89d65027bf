package androidx.compose.ui;

import java.util.List;

/* Stand-in for Compose's empty Modifier. */
public final class Modifier$Companion extends Modifier {
    Modifier$Companion() {
        super(List.of());
    }
}
