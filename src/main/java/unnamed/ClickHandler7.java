/*
 * Handles taps for several views with one listener class. The constructor keeps four untyped
 * objects and a type, and onClick casts them and runs the matching branch. Branch 1 closes the
 * negative feedback popup, then either completes the feedback at once with a toast or opens a
 * second confirmation dialog. Branch 3 and the default branch handle settings rows: they update
 * guide badges and analytics, then open the download manager or the item. On their normal paths
 * all branches bracket their work with the NBSActionInstrumentation enter and exit calls.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import androidx.fragment.app.FragmentManager;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.AppInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient;
import com.hihonor.search.feature.mainpage.data.remote.model.NegativeWord;
import com.hihonor.search.feature.mainpage.domain.logic.AggrFeedbackController;
import com.hihonor.search.feature.mainpage.presentation.view.negtivefeedback.NegSecondConfirmDialog;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineDispatcher;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.hihonor.search.base.listener.NetworkStateManager;

import com.hihonor.search.feature.mainpage.data.remote.model.GuideConfig;
import com.hihonor.search.feature.web.data.entity.StartRequest;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

/**
 * Shared click listener (the hot search app's negative feedback popup close, type 1, which
 * SearchItemLongClickListener creates; the settings page's download-manager row, type 3, and update row, any
 * other type; types 0 and 2, which nothing creates, are in ClickHandler7LibraryCopies); type selects which branch handles the click and how the four objects are
 * cast. A wrong pairing throws ClassCastException.
 */
public final class ClickHandler7 implements View.OnClickListener {
    /**
     * Only 1 and 3 are matched exactly; every other value falls to the default branch.
     */
    public final int type;
    /**
     * The payload objects, whose types depend on type. In branches 3 and default, first may be
     * null because it is checked before use.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ClickHandler7(Object first, Object second, Object third, Object fourth, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(View view) {
        // Application-wide scope used by the background report in branch 1 and by the delayed
        // style update in the default branch.
        AppCoroutineScope appCoroutineScope = AppCoroutineScope.INSTANCE;
        int i = this.type;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 1:
                NegFeedbackPopLayer negFeedbackPopLayer = (NegFeedbackPopLayer) first;
                HotSearchAppInfoClient hotSearchAppInfoClient = (HotSearchAppInfoClient) second;
                HotSearchFragment hotSearchFragment = (HotSearchFragment) third;
                HotSearchAppClient hotSearchAppClient = (HotSearchAppClient) fourth;
                // Each return path below calls onClickEventExit after this enter call.
                NBSActionInstrumentation.onClickEventEnter(view);
                // These Kotlin checks throw NullPointerException for a null popup layer or
                // fragment before anything is dismissed.
                Intrinsics.checkNotNullParameter(negFeedbackPopLayer, "$feedBackFirstDialog");
                Intrinsics.checkNotNullParameter(hotSearchFragment, "this$0");
                // The popup may already be gone, so only a live window is dismissed.
                PopupWindow popupWindow = negFeedbackPopLayer.fragment.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Records the first-level feedback with "0" and true. The call made before the
                // second dialog is shown passes nulls and false instead.
                HotSearchTracker2.trackNegativeFeedback(null, "0", hotSearchAppInfoClient, true);
                Map negativeWordsByType = AggrFeedbackController.INSTANCE.getWords();
                // Words are looked up under key "7"; a missing map or key leaves the list null.
                List<NegativeWord> negativeWords = negativeWordsByType != null ? (List<NegativeWord>) negativeWordsByType.get("7") : null;
                if (negativeWords != null) {
                    // Clears earlier selections so the dialog opens with no word checked, since
                    // the list comes from the shared controller.
                    for (NegativeWord negativeWord : negativeWords) {
                        negativeWord.setCheck(false);
                    }
                }
                // With no words to choose from there is nothing to confirm, so the feedback
                // completes immediately.
                if (negativeWords == null || negativeWords.isEmpty()) {
                    if (hotSearchAppInfoClient != null) {
                        // areEqual treats a null adRecommend as false, so only an explicit true
                        // starts the background report.
                        if (Intrinsics.areEqual((Object) hotSearchAppInfoClient.getAppInfo().getAdRecommend(), (Object) (Boolean) true)) {
                            CoroutineDispatcher dispatcherProvider = CommonConstants.defaultSpec;
                            // Runs the report on the IO dispatcher inside the application scope,
                            // passing an empty string as the third argument.
                            CoroutineLauncher.launch(appCoroutineScope, IoDispatcher.INSTANCE, null, new HotSearchReportCoroutine(hotSearchAppInfoClient, hotSearchAppClient, "", null), 2);
                        }
                    }
                    ToastUtils2 toastUtils = ToastUtils2.INSTANCE;
                    // The toast text is read through the fragment's activity field.
                    String string = hotSearchFragment.activity.getString(R.string.feeds_negative_feedback_success_toast);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    toastUtils.getClass();
                    ToastUtils2.show(0, string);
                } else {
                    NegSecondConfirmDialog negSecondConfirmDialog = new NegSecondConfirmDialog();
                    AppInfo appInfo;
                    // The app name falls back to null when either the client or its app info is
                    // missing.
                    negSecondConfirmDialog.appName = (hotSearchAppInfoClient != null && (appInfo = hotSearchAppInfoClient.getAppInfo()) != null) ? appInfo.getName() : null;
                    negSecondConfirmDialog.negativeWords = negativeWords;
                    negSecondConfirmDialog.alreadyDisliked = false;
                    // Confirm, cancel and dismiss listeners are all set before show, so the dialog
                    // has them from its first event.
                    negSecondConfirmDialog.onConfirmListener = new MultiActionCallback(hotSearchAppInfoClient, negSecondConfirmDialog, hotSearchAppClient, hotSearchFragment, 2);
                    negSecondConfirmDialog.onCancelListener = new HotSearchTouchListener(hotSearchAppInfoClient, 1);
                    negSecondConfirmDialog.onDismissListener = new ViewModelLazyInit(hotSearchFragment, 1);
                    HotSearchTracker2.trackNegativeFeedback(null, null, hotSearchAppInfoClient, false);
                    // Shown through the child fragment manager, so the dialog is attached under
                    // the hot search fragment.
                    FragmentManager childFragmentManager = hotSearchFragment.fragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                    negSecondConfirmDialog.show(childFragmentManager, "NegSecondConfirmDialog");
                    ((HotSearchViewModel) hotSearchFragment.lazyState.getValue()).setHasCache(true);
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 3:
                // Payload for the download-manager row: a guide item that may be null, the
                // adapter, the row binding and a context.
                GuideConfig.GuideConfigItem guideConfigItem = (GuideConfig.GuideConfigItem) first;
                SettingCardAdapter settingCardAdapter = (SettingCardAdapter) second;
                ViewBinding viewBinding = (ViewBinding) third;
                Context context = (Context) fourth;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(settingCardAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewBinding, "$binding");
                // A guide item with show state 1 is exposed under "downloadManage". The badge is
                // hidden only when downloadAvailable is false.
                if (guideConfigItem != null && guideConfigItem.getShowState() == 1) {
                    GuideConfigStore.INSTANCE.exposeGuideItem("downloadManage", guideConfigItem, 2);
                    if (!settingCardAdapter.downloadAvailable) {
                        ((SettingItemRenewBinding) viewBinding).eventBadge.setVisibility(View.GONE);
                    }
                }
                // A null context throws NullPointerException here, before the download manager is
                // started.
                Intrinsics.checkNotNull(context);
                CacheUtils.startDldManager(context, new StartRequest("H10", "search_setting", false));
                // Only a context that is a LifecycleOwner gets the follow-up file check; any other
                // context skips it.
                LifecycleCoroutineScope lifecycleScope = context instanceof LifecycleOwner ? LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) context) : null;
                if (lifecycleScope != null) {
                    CoroutineLauncher.launch(lifecycleScope, null, null, new DldFileCheckCoroutine2(2, null), 3);
                }
                settingCardAdapter.reportMenuClick(14);
                NBSActionInstrumentation.onClickEventExit();
                return;
            default:
                // Payload for the update row. Unlike branch 3, the binding is cast directly, and
                // the item bean must be non-null.
                GuideConfig.GuideConfigItem guideConfigItem2 = (GuideConfig.GuideConfigItem) first;
                SettingCardAdapter settingCardAdapter2 = (SettingCardAdapter) second;
                SettingItemRenewBinding settingItemRenewBinding = (SettingItemRenewBinding) third;
                SettingItemBean settingItemBean = (SettingItemBean) fourth;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(settingCardAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(settingItemRenewBinding, "$binding");
                Intrinsics.checkNotNullParameter(settingItemBean, "$settingItemBean");
                // Without an active guide item, the corner mark is tracked only when an update is
                // available. With one, the item's style code is tracked instead, using "" when it
                // has none.
                if (guideConfigItem2 == null || guideConfigItem2.getShowState() != 1) {
                    if (settingCardAdapter2.updateAvailable) {
                        AnalyticsHolder.track("H10", "corner_mark", "checkUpdate", "0", null, null, null, 112);
                    }
                } else {
                    GuideConfigStore.INSTANCE.exposeGuideItem("checkUpdate", guideConfigItem2, 2);
                    String styleCode = guideConfigItem2.getStyleCode();
                    if (styleCode == null) {
                        styleCode = "";
                    }
                    AnalyticsHolder.track("H10", styleCode, "checkUpdate", "0", null, null, null, 112);
                    // The badge is hidden only when no update is available.
                    if (!settingCardAdapter2.updateAvailable) {
                        settingItemRenewBinding.eventBadge.setVisibility(View.GONE);
                    }
                }
                String lastClickKey = ClickThrottle.lastKey;
                // A true result is treated as a repeated click: it is logged and ignored without
                // opening anything.
                if (ClickThrottle.allowClick(settingItemRenewBinding.contentLayout, false)) {
                    LogUtils.INSTANCE.i("SettingCardAdapter", "isDoubleClick");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                } else if (!NetworkStateManager.instance.isNetworkAvailable(false)) {
                    settingCardAdapter2.openAgreement();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                } else {
                    // Online path: opens the item with an empty list, swaps the arrow for a
                    // progress bar, and hands the binding to DelayedStyleUpdate in the application
                    // scope.
                    settingCardAdapter2.openItem(settingItemBean, new ArrayList());
                    settingItemRenewBinding.progressBar.setVisibility(View.VISIBLE);
                    settingItemRenewBinding.arrow.setVisibility(View.GONE);
                    CoroutineLauncher.launch(appCoroutineScope, null, null, new DelayedStyleUpdate(settingCardAdapter2, settingItemRenewBinding, null), 3);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
        }
    }
}
