/*
 * Coroutine body that shows a "saved successfully" toast built from the given activity's string
 * resource and finishes without suspending. invoke makes a fresh instance bound to the same
 * activity and the new continuation, then runs its body directly; the scope argument is only cast.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.AisoPhotoBigActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class SaveSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AisoPhotoBigActivity activity;
    public SaveSuccessCoroutine(AisoPhotoBigActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveSuccessCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SaveSuccessCoroutine invokeSuspend =
                (SaveSuccessCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invoke returns Unit rather than invokeSuspend's result; since the body never suspends,
        // both are Unit.
        invokeSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure result, so the toast shows only on a successful
        // resume.
        ResultKt.throwOnFailure(obj);
        ToastUtils2 toastUtils = ToastUtils2.INSTANCE;
        String string = this.activity.getString(R.string.saved_successfully);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        ToastUtils2.show(0, string);
        return Unit.INSTANCE;
    }
}
