/*
 * Coroutine body that shows the localized saved-successfully toast. It takes no captured state, so
 * create() only needs the continuation and always builds an arity-2 instance. The body never
 * suspends. It resolves the string from the application context's resources, hands it to
 * ToastUtils2.show with 0 as the first argument and returns Unit.
 */
package unnamed;

import com.hihonor.search.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveSuccessToast extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveSuccessToast(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveSuccessToast) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in on resume is rethrown, and then no toast is shown.
        ResultKt.throwOnFailure(obj);
        ToastUtils2.INSTANCE.getClass();
        // Uses the application context, so no Activity reference is needed at this point.
        String string = AppContextHolder2.getAppContext().getResources().getString(R.string.saved_successfully);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        ToastUtils2.show(0, string);
        return Unit.INSTANCE;
    }

    public SaveSuccessToast(int i, Continuation continuation) {
        super(i, continuation);
    }
}
