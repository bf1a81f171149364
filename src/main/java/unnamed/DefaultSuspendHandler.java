package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Every handler returns the handler itself and ignores its arguments until a subclass overrides
 * it.
 */
public abstract class DefaultSuspendHandler {

    public Object handleFirst(SuspendFunction2 suspendFunction2, Continuation continuation) {
        return this;
    }

    public Object handleSecond(SuspendFunction2 suspendFunction2, Continuation continuation) {
        return this;
    }

    public Object handleThird(SuspendFunction2 suspendFunction2, Continuation continuation) {
        return this;
    }
}
