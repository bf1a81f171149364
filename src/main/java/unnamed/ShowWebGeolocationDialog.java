/*
 * Coroutine body that shows a WebGeolocationDialog on the activity's support fragment manager and
 * then reports a location event for the url. create copies the captured dialog, activity and url
 * into a fresh instance bound to the given continuation. invoke builds that instance and runs
 * invokeSuspend on it straight away. invokeSuspend never suspends and returns Unit, and any
 * failure while showing or reporting is logged and swallowed.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import com.hihonor.search.base.presentation.dialog.BaseDialog;
import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity;
import com.hihonor.search.feature.mainpage.presentation.page.web.WebGeolocationDialog;
import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * 显示地址权限申请弹窗。
 */
public final class ShowWebGeolocationDialog extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebGeolocationDialog dialog;
    public final WebDetailActivity activity;
    public final String url;

    public ShowWebGeolocationDialog(WebGeolocationDialog webGeolocationDialog, WebDetailActivity webDetailActivity, String str, Continuation continuation) {
        // Arity 2 matches the two invoke arguments, a scope and a continuation.
        super(2, continuation);
        this.dialog = webGeolocationDialog;
        this.activity = webDetailActivity;
        this.url = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShowWebGeolocationDialog showWebGeolocationDialog =
            new ShowWebGeolocationDialog(this.dialog, this.activity, this.url, continuation);
        return showWebGeolocationDialog;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument must be a CoroutineScope, or the cast throws ClassCastException
        // before the body runs.
        return ((ShowWebGeolocationDialog) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(
            Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            BaseDialog baseDialog = this.dialog;
            FragmentManager supportFragmentManager =
                this.activity.getSupportFragmentManager();
            baseDialog.show(supportFragmentManager, "WebGeolocationDialog");
            // The event is reported only after show returns without throwing.
            WebDetailActivity.reportLocationEvent("1", url, "");
        } catch (Throwable th) {
            LogUtils.INSTANCE.e("WebDetailActivity", "showWebLocationDialog: err", th);
        }
        return Unit.INSTANCE;
    }
}
