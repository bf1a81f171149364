/*
 * Coroutine that, when run as a Runnable, cancels itself with an exception reporting the
 * configured milliseconds; its debug name also appends the time.
 */
package unnamed;

import androidx.annotation.NonNull;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.AbstractCoroutine;

public final class TimeoutCoroutine extends AbstractCoroutine<Object> implements Runnable {
    public final long time;

    public TimeoutCoroutine(long time, @NonNull Continuation<Object> scope) {
        super(scope, scope.getContext());
        this.time = time;
    }

    @NonNull
    @Override
    public String nameString$kotlinx_coroutines_core() {
        return super.nameString$kotlinx_coroutines_core() + "(timeMillis=" + time + ")";
    }

    @Override
    public void run() {
        CoroutineContexts.resolve(getContext());
        // The exception references this coroutine, and its message reads, for example, "Timed out
        // waiting for 500 ms".
        cancelCoroutine(new CoroutineCancelException("Timed out waiting for " + time
                + " ms", this));
    }
}
