/*
 * Coroutine body that shows the saved_failed string of the given WebDetailActivity as a toast. It
 * never suspends, so one invocation shows the toast and completes with Unit.
 */
package unnamed;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowSaveFailedToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebDetailActivity activity;

    public ShowSaveFailedToast(WebDetailActivity webDetailActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = webDetailActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh copy bound to the same activity, so no state carries over
        // between runs.
        return new ShowSaveFailedToast(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowSaveFailedToast lambda = (ShowSaveFailedToast) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed result carries a failure, so no toast is shown in that case.
        ResultKt.throwOnFailure(obj);
        ToastUtils2 toastUtils = ToastUtils2.INSTANCE;
        String string = this.activity.getString(R.string.saved_failed);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        toastUtils.getClass();
        ToastUtils2.showToast(0, string);
        return Unit.INSTANCE;
    }
}
