package unnamed;

import kotlin.Unit;

/**
 * Lifecycle hooks that all default to returning Unit, so implementers override only what they
 * need.
 */
public interface LifecycleCallbacks2 {
    default Object onStart(Continuation2 continuation) {
        return Unit.INSTANCE;
    }

    default Unit onPause(Continuation2 continuation) {
        return Unit.INSTANCE;
    }

    default Unit onFinish(Continuation2 continuation) {
        return Unit.INSTANCE;
    }
}
