/*
 * A coroutine body that shows the saved_failed string from the captured activity as a toast.
 * create wraps the same activity for each start, and invoke runs the body at once. The body does
 * not suspend.
 */
package unnamed;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.AisoPhotoBigActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class SaveFailedToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AisoPhotoBigActivity activity;

    public SaveFailedToastCoroutine(AisoPhotoBigActivity aisoPhotoBigActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = aisoPhotoBigActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance that holds the same activity.
        return new SaveFailedToastCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveFailedToastCoroutine coroutine = (SaveFailedToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, and in that case no toast is shown.
        ResultKt.throwOnFailure(obj);
        ToastUtils2 toastUtils2Instance = ToastUtils2.INSTANCE;
        String string = activity.getString(R.string.saved_failed);
        // Fails fast if getString returned null, so the toast call never receives a null string.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        toastUtils2Instance.getClass();
        ToastUtils2.show(0, string);
        return Unit.INSTANCE;
    }
}
