package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The delay that the decompiled Kotlin state machines of this package call as DelayKt (an import alias; Kotlin code can't
 * name the library's file facade kotlinx.coroutines.DelayKt): hands on to it.
 */
public final class SuspendDelay {
    private SuspendDelay() {
    }

    /** Suspends for the given milliseconds; returns COROUTINE_SUSPENDED while it waits. */
    public static Object delay(long timeMillis, Continuation<? super Unit> continuation) {
        return kotlinx.coroutines.DelayKt.delay(timeMillis, continuation);
    }
}
