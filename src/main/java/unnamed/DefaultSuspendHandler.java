/*
 * Base for handlers with three hooks that each take a block and a continuation. By default every
 * hook ignores both arguments and returns the handler itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public abstract class DefaultSuspendHandler {

    public Object handleFirst(Function2 block, Continuation continuation) {
        return this;
    }

    public Object handleSecond(Function2 block, Continuation continuation) {
        return this;
    }

    public Object handleThird(Function2 block, Continuation continuation) {
        return this;
    }
}
