/*
 * Completion callback. It runs the stored handler with the cause, closes the deferred's channel
 * with that cause, then drains the channel, passing each remaining element and the cause to the
 * undelivered-element callback.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ResumeHandler extends Lambda implements Function1 {
    public final Function1 handler;
    public final SyncHolder deferred;
    public final Function2 onUndelivered;

    public ResumeHandler(JobCompletionHandle handler, SyncHolder deferred) {
        super(1);
        // The undelivered callback is always this singleton; callers cannot supply their own.
        final DataStoreCancelHandler onUndelivered = DataStoreCancelHandler.INSTANCE;
        this.handler = handler;
        this.deferred = deferred;
        this.onUndelivered = onUndelivered;
    }

    @Override
    public final Object invoke(Object cause) {
        final Throwable cause1 = (Throwable) cause;
        handler.invoke(cause1);
        SyncHolder deferred = this.deferred;
        ((TabNavigationContract) deferred.channel).close(cause1);

        // Hand every element still queued to the undelivered-element callback.
        Unit next;
        Unit result;
        // The loop repeats only while poll yielded a real element; the returned value is Unit
        // either way.
        do {
            Object element = ((TabNavigationContract) deferred.channel).poll();
            next = null;
            // A FailureWrapper counts as no element, so it ends the drain just as an empty channel
            // does.
            if (element instanceof FailureWrapper) {
                element = null;
            }
            result = Unit.INSTANCE;
            if (element != null) {
                onUndelivered.invoke(element, cause1);
                next = result;
            }
        } while (next != null);

        return result;
    }
}
