/*
 * One Function1 whose body is picked by kind, with the captured values held in first, second and
 * flag. Kind 0 closes a session whose server-side flag differs from flag and returns whether it
 * closed it. Kind 1 starts the home-to-search transition. Kind 2 sets up an app install button and
 * launches its click coroutine. Any other kind handles a download URL from the web page: it either
 * asks to save a PNG data image or starts a load job. The meaning and types of first and second
 * depend on kind, and invoke casts them to match.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.OrderInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.TagAppInfo;
import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchCallback implements Function1 {
    public final int kind;
    /**
     * For kind 0 this holds the reason, for 1 the start tag, for 2 the ItemInfo, and otherwise the
     * WebDetailActivity.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;

    /**
     * Fixes kind 1 and takes the animator before the tag, the reverse of where they are stored.
     */
    public DispatchCallback(HomeGestureAnimator second, String first, boolean flag) {
        kind = 1;
        this.second = second;
        this.first = first;
        this.flag = flag;
    }

    /**
     * Used for kind 2 and the default body, where the caller passes kind itself.
     */
    public DispatchCallback(Object first, Object second, boolean flag, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    /**
     * Fixes kind 0: first is the close reason and second is the session key.
     */
    public DispatchCallback(boolean flag, String first, String second) {
        kind = 0;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input) {
        Unit unit = Unit.INSTANCE;
        boolean flag = this.flag;
        int kind = this.kind;
        boolean result = true;
        boolean no = false;
        Object second = this.second;
        Object first = this.first;
        // kind selects which captured callback body this instance runs
        switch (kind) {
            case 0:
                {
                    String reason = (String) first;
                    String key = (String) second;
                    SessionHandle handle = (SessionHandle) input;
                    Intrinsics.checkNotNullParameter(reason, "$reason");
                    Intrinsics.checkNotNullParameter(key, "$key");
                    // A session is closed only when its server-side flag differs from the captured
                    // flag. The return value is true when it was closed and false when it was
                    // kept.
                    if (flag != ((SessionImpl) handle.session).isServerSide()) {
                        handle.close(reason);
                        // The key is anonymized before it is logged.
                        Logger.info("MagickLinkApi",
                                "Removed session serverSide:" + ((SessionImpl) handle.session).isServerSide() + " [" + CoroutineLauncher.anonymize(key) + "]");
                    } else {
                        result = false;
                    }
                    return result;
                }
            case 1:
                {
                    BaseHomeAnimator homeAnimator = (HomeGestureAnimator) second;
                    String fromTag = (String) first;
                    boolean booleanValue = (Boolean) input;
                    Intrinsics.checkNotNullParameter(homeAnimator, "this$0");
                    Intrinsics.checkNotNullParameter(fromTag, "$fromTag");
                    // The animation flag is true only when flag is false and the tag is
                    // "launcherSearchStart". When flag is true it is always false.
                    homeAnimator.getAnimator().transitionTo(homeAnimator.getContentView(), homeAnimator.getSearchHomeView(),
                            homeAnimator.getWallpaperView(), fromTag,
                            !flag ? Intrinsics.areEqual(fromTag, "launcherSearchStart") : no, booleanValue);
                    return unit;
                }
            case 2:
                {
                    ItemInfo info = (ItemInfo) first;
                    AppCardViewHolder2 holder = (AppCardViewHolder2) second;
                    AppInstallButton button = (AppInstallButton) input;
                    Intrinsics.checkNotNullParameter(info, "$data");
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(button, "<this>");
                    button.setModuleName("12");
                    button.setVisibility(View.VISIBLE);
                    TagAppInfo appInfo = info.getAppInfo();
                    String pkgName;
                    if (appInfo != null) {
                        pkgName = appInfo.getPkgName();
                    } else {
                        pkgName = null;
                    }
                    LogUtils.INSTANCE.i("OrderGameViewHolder",
                            StringFormat.concat("position: ", holder.getPosition(), ",pkgName: ", pkgName));
                    button.setPkgName(pkgName);
                    TagAppInfo orderAppInfo = info.getAppInfo();
                    OrderInfo orderInfo;
                    Integer status;
                    // The button shows a preorder result only when the app's order status is 2. A
                    // missing app info, order info or status leaves result false.
                    if (orderAppInfo == null || (orderInfo = orderAppInfo.getOrderInfo()) == null
                            || (status = orderInfo.getStatus()) == null || status.intValue() != 2) {
                        result = false;
                    }
                    button.showPreorderResult(null, result);
                    // The click flow runs as a coroutine bound to the holder and captures the
                    // button, the item and flag.
                    CoroutineLauncher.launch(holder, null, null, new ClickFlowCoroutine(button, info, holder, flag, null), 3);
                    return unit;
                }
            default:
                {
                    WebDetailActivity activity = (WebDetailActivity) first;
                    SafeWebView safeWebView = (SafeWebView) second;
                    String downloadUrl = (String) input;
                    int defaultValue2 = WebDetailActivity.DEFAULT_VALUE2;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(safeWebView, "$this_ResultWebView");
                    Intrinsics.checkNotNullParameter(downloadUrl, "downLoadUrl");
                    LogUtils utils = LogUtils.INSTANCE;
                    WebView webView = activity.webView;
                    // A PNG data image on a search page opens a save prompt. Any other URL is
                    // loaded by WebDetailLoadJob in the activity's lifecycle scope.
                    if (SearchUrlUtils.isSearchUrl(webView != null ? webView.getUrl() : null)
                            && StringsKt.startsWith(downloadUrl, "data:image/png", false)) {
                        Dialog dialog = activity.alertDialog;
                        // A new dialog is built only when none is showing, so repeated callbacks
                        // do not stack prompts.
                        if (dialog == null || !dialog.isShowing()) {
                            AlertDialog dialog1 = new AlertDialog.Builder(new ContextThemeWrapper(activity,
                                    DeviceHelperDelegate.instance.getDialogThemeIdentifier()))
                                    .setMessage(activity.getString(R.string.save_picture_to_gallery))
                                    .setCancelable(true).setNegativeButton(R.string.cancel, new DialogClickListener(activity, 1))
                                    .setPositiveButton(android.R.string.ok, new WebDetailClickListener(activity, downloadUrl, 1))
                                    .setOnDismissListener(new WebDismissListener(activity, 1)).create();
                            activity.alertDialog = dialog1;
                            if (dialog1 != null) {
                                // A failure to show, for example while the window is closing, is
                                // passed to ResultKt.createFailure rather than thrown out of the callback.
                                try {
                                    dialog1.show();
                                } catch (Throwable e) {
                                    ResultKt.createFailure(e);
                                }
                            }
                        }
                    } else {
                        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                                new WebDetailLoadJob(activity, downloadUrl, flag, null), 3);
                    }
                    return unit;
                }
        }
    }
}
