/*
 * Optional start, pause and finish hooks that take a Continuation; each default returns Unit at
 * once, so implementers override only the stages they need.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LifecycleCallbacks2 {
    default Object onStart(Continuation continuation) {
        return Unit.INSTANCE;
    }

    default Unit onPause(Continuation continuation) {
        return Unit.INSTANCE;
    }

    default Unit onFinish(Continuation continuation) {
        return Unit.INSTANCE;
    }
}
