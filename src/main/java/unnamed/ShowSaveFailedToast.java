package unnamed;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Coroutine body that shows the save-failed toast for the given activity; it never suspends and
 * always completes with the unit value.
 */
public final class ShowSaveFailedToast extends rt8 implements u33 {
    public final WebDetailActivity activity;

    public ShowSaveFailedToast(WebDetailActivity webDetailActivity, ui1 continuation) {
        super(2, continuation);
        this.activity = webDetailActivity;
    }

    @Override
    public final ui1 create(Object obj, ui1 continuation) {
        return new ShowSaveFailedToast(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowSaveFailedToast lambda = (ShowSaveFailedToast) create((fk1) obj, (ui1) obj2);
        wl9 unit = wl9.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        gk1 suspended = gk1.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in from the resumed coroutine before the toast is shown.
        pq0.V(obj);
        ToastUtils2 toastUtils = ToastUtils2.INSTANCE;
        // The message is resolved from the activity's resources at run time, so it follows the
        // current locale.
        String string = this.activity.getString(R.string.saved_failed);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        toastUtils.getClass();
        ToastUtils2.showToast(0, string);
        return wl9.a;
    }
}
