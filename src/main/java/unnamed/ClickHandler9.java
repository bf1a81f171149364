/*
 * One click listener whose kind selects both the type of its target and the action taken. Kind 0
 * opens a privacy page whose URL comes from a bundled JSON asset, and kind 1 runs a named privacy
 * jump from a settings adapter. Kind 2 dismisses an image dialog, and any other kind drives a
 * download button through its start, pause or open actions based on its current state. Every
 * normal exit calls NBSActionInstrumentation.onClickEventExit after the matching enter call. Any
 * throwable is rethrown unchanged, including checked ones.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.hihonor.search.R;
import com.hihonor.search.base.presentation.dialog.BaseDialog;
import com.hihonor.search.feature.privacyprotocol.presentation.PrivacyJumpManager;
import com.hihonor.search.feature.privacyprotocol.presentation.ui.PrivacyDefaultActivity;
import com.hihonor.search.feature.setting.SearchEngineActivity;
import com.hihonor.search.feature.web.presentation.WebImgShowFragment;
import com.hihonor.search.feature.web.presentation.view.FileDldButton;
import com.hihonor.search.filedld.entity.DldState;
import com.hihonor.search.filedld.entity.Downloadable;
import com.hihonor.search.filedld.entity.Pausable;
import com.hihonor.search.filedld.entity.Success;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ClickHandler9 implements View.OnClickListener {
    /**
     * Chooses the switch branch; the target must be of the type that branch casts to, or a
     * ClassCastException is thrown.
     */
    public final int kind;
    public final Object target;

    public ClickHandler9(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            int kind = this.kind;
            Object target = this.target;
            switch (kind) {
                case 0:
                    SearchEngineActivity searchEngineActivity = (SearchEngineActivity) target;
                    int initialFlag = SearchEngineActivity.DEFAULT_VALUE;
                    NBSActionInstrumentation.onClickEventEnter(view);
                    Intrinsics.checkNotNullParameter(searchEngineActivity, "this$0");
                    // When ClickThrottle.allowClick returns true the click is ignored and only the
                    // exit hook runs.
                    if (ClickThrottle.allowClick(view, false)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    Intent intent = new Intent();
                    // Reads and parses the asset file on each click; a missing key makes getString
                    // throw JSONException, which escapes through the catch below.
                    String string = new JSONObject(FileUtils3.readAssetContent("hihonor/search_address.json")).getString("web_aiso_privacy_url");
                    intent.putExtra("intent_personal_url", string);
                    intent.setClass(searchEngineActivity, PrivacyDefaultActivity.class);
                    ActivityLauncher.startActivityWithCallbacks(ActivityLauncher.INSTANCE, intent, searchEngineActivity, 0, 0, 0, false, false, null, null, null, 956);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                case 1:
                    SettingsScopeAdapter2 settingsScopeAdapter2 = (SettingsScopeAdapter2) target;
                    NBSActionInstrumentation.onClickEventEnter(view);
                    Intrinsics.checkNotNullParameter(settingsScopeAdapter2, "this$0");
                    if (ClickThrottle.allowClick(view, false)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    } else {
                        // Passes the adapter's own context and settings intent to the shared
                        // privacy jump manager's instance.
                        PrivacyJumpManager.SingletonHolder.INSTANCE.getInstance().privacyJumpByName("PrivacyActivity", false, settingsScopeAdapter2.context, settingsScopeAdapter2.settingsIntent, null, null);
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                case 2:
                    // This branch has no throttle check and only dismisses the dialog.
                    BaseDialog webImgShowFragment = (WebImgShowFragment) target;
                    int defaultValue = WebImgShowFragment.DEFAULT_VALUE;
                    NBSActionInstrumentation.onClickEventEnter(view);
                    Intrinsics.checkNotNullParameter(webImgShowFragment, "this$0");
                    webImgShowFragment.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                default:
                    FileDldButton fileDldButton = (FileDldButton) target;
                    int initialValue = FileDldButton.hiddenDefault;
                    NBSActionInstrumentation.onClickEventEnter(view);
                    Intrinsics.checkNotNullParameter(fileDldButton, "this$0");
                    // Rapid repeat clicks, judged by DoubleClickUtils with 800 as its window, are
                    // logged and dropped before the state is read.
                    if (com.hihonor.servicecore.utils.DoubleClickUtils.INSTANCE.isDoubleClick(fileDldButton, false, Integer.valueOf(800))) {
                        LogUtils.INSTANCE.i("FileDldButton", "fast click");
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    DldState dldState = fileDldButton.getDldState();
                    LogUtils logUtils = LogUtils.INSTANCE;
                    logUtils.i("FileDldButton", "onClick state=" + dldState);
                    boolean downloadable = dldState instanceof Downloadable;
                    // Only a Downloadable state needs the network; an unknown (null) or
                    // disconnected network state shows a toast and stops.
                    if (downloadable) {
                        CrossNetworkManager.NetworkState networkState = CrossNetworkManager.INSTANCE.getNetworkState();
                        if (networkState == null || !networkState.isConnected) {
                            ToastUtils2 toastUtils2 = ToastUtils2.INSTANCE;
                            String string2 = fileDldButton.getContext().getString(R.string.common_network_check_disconnected);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            toastUtils2.getClass();
                            ToastUtils2.showToast(0, string2);
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                    }
                    // Each state maps to one action: Downloadable starts a download, Pausable
                    // pauses it, Success opens the file, and any other state throws.
                    if (downloadable) {
                        String taskId = dldState.getTaskId();
                        Intrinsics.checkNotNullParameter(taskId, "taskId");
                        // A blank download URL is only logged as a warning, so no task is started.
                        if (StringsKt.isBlank(fileDldButton.dldUrl)) {
                            logUtils.w("FileDldButton", "startDownload dldUrl is blank");
                        } else {
                            // The start work runs through CoroutineLauncher with the button and
                            // task id rather than inside this handler.
                            CoroutineLauncher.launch(fileDldButton, null, null, new FileDldButtonStartContinuation(fileDldButton, taskId, null), 3);
                        }
                    } else if (dldState instanceof Pausable) {
                        String taskId = dldState.getTaskId();
                        Intrinsics.checkNotNullParameter(taskId, "taskId");
                        CoroutineLauncher.launch(fileDldButton, null, null, new FileDldButtonPauseContinuation(fileDldButton, taskId, null), 3);
                    } else {
                        if (!(dldState instanceof Success)) {
                            // The exit hook runs before the throw so the instrumentation enter and
                            // exit calls stay paired for an unhandled state.
                            kotlin.NoWhenBranchMatchedException exception = new kotlin.NoWhenBranchMatchedException();
                            NBSActionInstrumentation.onClickEventExit();
                            throw exception;
                        }
                        Success success = (Success) dldState;
                        Intrinsics.checkNotNullParameter(success, "state");
                        CoroutineLauncher.launch(fileDldButton, null, null, new FileDldButtonOpenContinuation(success, fileDldButton, null), 3);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    return;
            }
        } catch (Throwable throwable) {
            // The helper always throws the original throwable, so this RuntimeException result is
            // never produced; the throw keyword only satisfies the compiler.
            throw rethrowUnchecked(throwable);
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the caught
        // throwable propagates as its own type.
        throw (T) thrown;
    }
}
