/*
 * Routes a body that receives a ContentScope by kind: 9 composes voiceGateCta, 10 composes
 * gateOrPlus, and any other kind composes voiceGateClose. Each argument is cast as it is passed
 * on, so an argument of the wrong type fails with ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

/* The gate-screen bodies composed inside a ContentScope, by kind. */
public final class Block3 implements Function3 {
    public final int kind;

    public Block3(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        switch (this.kind) {
            case 9:
                return GateComposables.voiceGateCta((ContentScope) scope, (Composer) composer, (Integer) changed);
            case 10:
                return GateComposables.gateOrPlus((ContentScope) scope, (Composer) composer, (Integer) changed);
            default:
                return GateComposables.voiceGateClose((ContentScope) scope, (Composer) composer, (Integer) changed);
        }
    }
}
