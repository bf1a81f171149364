/*
 * Coroutine body that shows the "saved failed" toast from the given activity's string resources.
 * invoke builds a fresh copy through create and runs invokeSuspend at once, without suspending,
 * and the body returns Unit after the toast is shown.
 */
package unnamed;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SavedFailedToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final WebDetailActivity activity;

  public SavedFailedToastCoroutine(WebDetailActivity activity, Continuation continuation) {
    super(2, continuation);
    this.activity = activity;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // Only the activity is carried over, because the body reads nothing else.
    return new SavedFailedToastCoroutine(this.activity, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Runs the body directly and returns Unit, so the caller never sees a suspension marker.
    SavedFailedToastCoroutine coroutine =
            (SavedFailedToastCoroutine)
                    create((CoroutineScope) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // If the resumed value carries a failure, this throws it before any toast is shown.
    ResultKt.throwOnFailure(obj);
    ToastUtils2 toastUtils = ToastUtils2.INSTANCE;
    String string = this.activity.getString(R.string.saved_failed);
    // Fails with the given expression text if the platform string lookup returns null.
    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
    toastUtils.getClass();
    ToastUtils2.showToast(0, string);
    return Unit.INSTANCE;
  }
}
