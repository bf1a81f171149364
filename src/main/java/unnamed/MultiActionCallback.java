/*
 * Runs one of three actions chosen by kind and always returns Unit. Kind 1 reacts to an
 * initialisation result: it launches sending of a finish command on success and logs on failure.
 * Kind 2 handles a chosen negative-feedback word for a hot search app: it tracks the choice,
 * reports ad feedback, and then either sends package feedback or shows a toast. Kind 3 turns a
 * clicked entry into an intent action and launches it. Any other kind falls through the switch and
 * only returns Unit.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.hihonor.obs.crossdevice.data.Cmd;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.AppInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchReq;
import com.hihonor.search.feature.mainpage.data.remote.model.NegativeWord;
import com.hihonor.search.feature.mainpage.presentation.view.negtivefeedback.NegSecondConfirmDialog;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import kotlinx.coroutines.CoroutineDispatcher;
import com.hihonor.search.feature.resultpage.presentation.dialog.YOYOAISearchAuthDialog;

import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback for several unrelated actions; kind selects the branch and fixes how arg1 to arg4 are
 * cast, so the two must always agree. Kinds 1 (SearchCallbackHub's magic link finish command), 2 (the
 * hot search negative feedback confirm, ClickHandler7) and 3 (LinkTagHandler's enhanced-service action)
 * are the kinds files create; kind 0 and the area-change default (kind 4) are in
 * MultiActionCallbackLibraryCopies.java.
 */
public final class MultiActionCallback implements Function1 {
    /**
     * The four captured values have different types in each kind, set by the casts in invoke.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final int kind;

    public MultiActionCallback(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
        this.arg4 = fourth;
    }

    @Override
    public final Object invoke(Object it) {
        // The fields are copied to locals first, so each case casts them to its own types.
        int i = this.kind;
        Object first = this.arg1;
        Object fourth = this.arg4;
        Object third = this.arg3;
        Object second = this.arg2;
        switch (i) {
            case 1:
                Cmd finishCmd = (Cmd) first;
                String peerUDID2 = (String) second;
                String peerSessionName2 = (String) third;
                Session3 method = (Session3) fourth;
                // For kind 1 the argument is a Boolean that reports whether initialisation
                // succeeded; a null would fail when unboxed.
                boolean initSuccess2 = ((Boolean) it).booleanValue();
                Intrinsics.checkNotNullParameter(finishCmd, "$finishCmd");
                Intrinsics.checkNotNullParameter(peerUDID2, "$peerUDID");
                Intrinsics.checkNotNullParameter(peerSessionName2, "$peerSessionName");
                // On failure nothing is sent; only an error is logged.
                if (!(initSuccess2)) {
                    LogHelper.logError("HonorMagicLink", "sendFinishCmd init fail");
                    break;
                } else {
                    // The send runs in the session manager's coroutine scope, so invoke returns
                    // before the send finishes.
                    CoroutineDispatchUtils.launchInScope(MagicLinkSessionManager.scope, (scope, continuation) -> new SendFinishCmd(finishCmd, peerUDID2, peerSessionName2, method).invoke(continuation));
                    break;
                }
            case 2:
                HotSearchAppInfoClient item = (HotSearchAppInfoClient) first;
                NegSecondConfirmDialog this_apply = (NegSecondConfirmDialog) second;
                HotSearchAppClient cur = (HotSearchAppClient) third;
                HotSearchFragment this$0 = (HotSearchFragment) fourth;
                // Here the argument is the chosen NegativeWord, which may be null. item is not
                // null-checked either, unlike the dialog and the fragment.
                NegativeWord negWord = (NegativeWord) it;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Tracking happens first, whatever the later branches do.
                HotSearchTracker2.trackNegativeFeedback(negWord, "0", item, false);
                // desc stays empty when the word or its description is missing, so encoding always
                // gets a string. For example, "a b" encodes to "a+b".
                String desc = "";
                if (negWord != null) {
                    String wordDesc = negWord.getWordDesc();
                    if (wordDesc != null) {
                        desc = wordDesc;
                    }
                }
                String encode;
                try {
                    // UTF-8 is a charset every Java platform supports, so the catch only rethrows
                    // the checked exception unchanged.
                    encode = URLEncoder.encode(desc, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    throw sneakyThrow(e);
                }
                AppCoroutineScope scope = AppCoroutineScope.INSTANCE;
                if (item != null) {
                    Intrinsics.checkNotNull(encode);
                    // Only apps marked as ad-recommended get the report coroutine on the IO
                    // dispatcher; a null flag does not equal TRUE.
                    if (Intrinsics.areEqual(item.getAppInfo().getAdRecommend(), Boolean.TRUE)) {
                        CoroutineDispatcher coroutineDispatcher = CommonConstants.defaultSpec;
                        CoroutineLauncher.launch(scope, IoDispatcher.INSTANCE, null, new HotSearchReportCoroutine(item, cur, encode, null), 2);
                    }
                }
                MainPageConfigManager configManager = MainPageConfigManager.INSTANCE;
                // When the hot-app feedback switch read from config is "1", the package name
                // drives the feedback. Otherwise a success toast is shown.
                if (Intrinsics.areEqual((String) AppConfig.store.get("1", "key_sw_hot_app_feed_back"), "1")) {
                    if (item != null) {
                        AppInfo appInfo = item.getAppInfo();
                        // With the switch on but no item, app info or package name, nothing
                        // happens at all, not even the toast.
                        if (appInfo != null) {
                            String pName = appInfo.getPName();
                            if (pName != null) {
                                // Launches the feedback task, then asks the fragment's view model
                                // to run a new hot search request that carries the package name.
                                CoroutineLauncher.launch(scope, null, null, new HotAppFeedbackTask(pName, null), 3);
                                ((HotSearchViewModel) this$0.lazyState.getValue()).launchTask(new HotSearchReq(false, false, false, false, 0, null, null, null, null, pName, null, null));
                            }
                        }
                    }
                } else {
                    ToastUtils2 toastUtils = ToastUtils2.INSTANCE;
                    // requireContext throws if the dialog is not attached.
                    String string = this_apply.requireContext().getString(R.string.feeds_negative_feedback_success_toast);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    toastUtils.getClass();
                    ToastUtils2.show(0, string);
                }
                break;
            case 3:
                // For kind 3 the first value is a map entry whose key names an action, and the
                // argument is the clicked view.
                Map.Entry entry = (Map.Entry) first;
                EnhancedServiceInfo enhancedMessage = (EnhancedServiceInfo) second;
                YOYOAISearchAuthDialog dialog = (YOYOAISearchAuthDialog) third;
                androidx.activity.ComponentActivity topAct = (androidx.activity.ComponentActivity) fourth;
                View view = (View) it;
                int defaultIndex = YOYOAISearchAuthDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(entry, "$entry");
                Intrinsics.checkNotNullParameter(enhancedMessage, "$enhancedMessage");
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(topAct, "$topAct");
                // The view is not used, but it is still checked for null.
                Intrinsics.checkNotNullParameter(view, "<unused var>");
                // The key carries a 1-based action index behind an "a" prefix.
                Number number = kotlin.text.StringsKt.toIntOrNull(((String) entry.getKey()).replace("a", ""));
                if (number != null) {
                    int index = number.intValue();
                    List actions = enhancedMessage.actions;
                    if (actions != null) {
                        // The index becomes zero-based, so "a2" selects the second action.
                        index--;
                        String action = (String) ListUtils.getOrNull(index, actions);
                        if (action != null) {
                            // The event is tracked before the activity starts, and only when an
                            // action was found.
                            dialog.trackEvent("0", "60");
                            // The action string becomes the intent's action, and the intent is
                            // launched from topAct.
                            Intent intent = new Intent(action);
                            ActivityLauncher.launch(ActivityLauncher.INSTANCE, intent, topAct, 0, 0, 0, false, false, null, null, null, 988);
                        }
                    }
                }
                break;
        }
        // Every kind, including those with no case, returns Unit.
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown as it is.
        // The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
