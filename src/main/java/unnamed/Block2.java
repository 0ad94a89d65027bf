/*
 * Routes a two-argument gate body by kind: kind 25 composes greenIcon and every other kind
 * composes instrGateTitle. The composer and the changed flags are cast and passed through
 * unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/* The two-argument gate-screen bodies, by kind. */
public final class Block2 implements Function2 {
    public final int kind;

    public Block2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 25:
                return GateComposables.greenIcon((Composer) composer, (Integer) changed);
            default:
                return GateComposables.instrGateTitle((Composer) composer, (Integer) changed);
        }
    }
}
