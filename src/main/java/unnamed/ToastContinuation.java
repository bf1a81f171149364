/*
 * Runs the toast step as a coroutine body. create copies the captured text and duration into a
 * fresh instance bound to the given continuation, invoke runs that instance's invokeSuspend, and
 * invokeSuspend then hands the text to ToastUtils2.displayToast.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block ToastUtils2.showToast launches on the main dispatcher: shows text through
 * ToastUtils2.displayToast, which replaces the toast shown before.
 */
public final class ToastContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String text;
    public final int duration;

    public ToastContinuation(String text, int duration, Continuation continuation) {
        // Arity 2 matches Function2: the coroutine scope and the completion continuation.
        super(2, continuation);
        this.text = text;
        this.duration = duration;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own instance, so the captured text travels with the new
        // continuation.
        return new ToastContinuation(text, duration, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ToastContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown here, so no toast is shown for a failed resume.
        ResultKt.throwOnFailure(result);
        ToastUtils2.displayToast(ToastUtils2.INSTANCE, text);
        return Unit.INSTANCE;
    }
}
