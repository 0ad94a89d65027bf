package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Stand-in for the Compose runtime's ComposableLambda: calls its block under its key. */
public final class ComposableLambda {
    public final int key;
    public final Object block;
    public final boolean tracked;

    public ComposableLambda(int key, Object block, boolean tracked) {
        this.key = key;
        this.block = block;
        this.tracked = tracked;
    }

    /**
     * Unlike Compose, this opens no restart group and ignores tracked; it only sets the key hash
     * to key and runs the block.
     */
    public Object invoke(Composer composer, int changed) {
        ((ComposerImpl) composer).compositeKeyHash = key;
        return ((Function2) block).invoke(composer, changed);
    }

    public Object invoke(ContentScope scope, Composer composer, int changed) {
        ((ComposerImpl) composer).compositeKeyHash = key;
        return ((Function3) block).invoke(scope, composer, changed);
    }
}
