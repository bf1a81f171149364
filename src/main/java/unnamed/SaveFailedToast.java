/*
 * Coroutine body that shows the saved-failed message as a toast for AisoPhotoBigActivity. It
 * finishes in a single step and never suspends.
 */
package unnamed;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.AisoPhotoBigActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveFailedToast extends SuspendLambda implements Function2<Object, Object, Object> {
	public final AisoPhotoBigActivity activity;

	public SaveFailedToast(AisoPhotoBigActivity aisoPhotoBigActivity, Continuation continuation) {
		super(2, continuation);
		this.activity = aisoPhotoBigActivity;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		// Each new coroutine instance keeps the same activity and gets the supplied continuation.
		return new SaveFailedToast(activity, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// invoke casts the first argument to CoroutineScope but does not use it. It makes a fresh
		// instance bound to the given continuation, runs its body with Unit and returns Unit.
		SaveFailedToast task = (SaveFailedToast) create((CoroutineScope) obj, (Continuation) obj2);
		Unit unit = Unit.INSTANCE;
		task.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons unused = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failed resume value is rethrown here, before any toast is shown.
		ResultKt.throwOnFailure(obj);
		ToastUtils2 toastUtils = ToastUtils2.INSTANCE;
		String string = activity.getString(R.string.saved_failed);
		// getString is checked for null before its result reaches the toast helper.
		Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
		toastUtils.getClass();
		ToastUtils2.show(0, string);
		return Unit.INSTANCE;
	}
}
