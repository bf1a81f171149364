/*
 * Adapts a Kotlin Function0 to a Callable: call runs the stored block and returns its value, and
 * any Throwable it raises, errors included, becomes a null result, so a null return can mean
 * either outcome.
 */
package unnamed;

import java.util.concurrent.Callable;
import kotlin.jvm.functions.Function0;

public final class BlockCallable implements Callable {

    /**
     * Selects the branch in call; 0 and every other value currently run the block in the same way.
     */
    public final int kind;
    public final Function0 block;

    public BlockCallable(int kind, Function0 block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object call() {
        int currentKind = this.kind;
        Function0 currentBlock;
        currentBlock = this.block;

        switch (currentKind) {
            case 0:
                Object result;
                // Any failure of the block yields null
                try {
                    result = currentBlock.invoke();
                } catch (Throwable e) {
                    result = null;
                }

                return result;
            default:

                Object otherResult;
                try {
                    otherResult = currentBlock.invoke();
                } catch (Throwable e) {
                    otherResult = null;
                }
                return otherResult;
        }
    }
}
