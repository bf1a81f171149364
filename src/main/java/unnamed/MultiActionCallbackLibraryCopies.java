package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.AppInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchReq;
import com.hihonor.search.feature.mainpage.data.remote.model.NegativeWord;
import com.hihonor.search.feature.mainpage.presentation.view.negtivefeedback.NegSecondConfirmDialog;
import com.hihonor.search.utils.LogUtils;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlinx.coroutines.CoroutineDispatcher;

// MultiActionCallbackLibraryCopies: kept out of the build (build-excludes.txt). MultiActionCallback's kinds 0, 2
// (the hot search negative feedback confirm: ad feedback and hot-app feedback tasks no file defines) and the
// area-change default (kind 4) with its constructor, moved unchanged: the creators (SearchCallbackHub,
// LinkTagHandler) make kinds 1 and 3.
final class MultiActionCallbackLibraryCopies {
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public Object arg4;
    public int kind;

    /**
     * Area-change form: kind 4 falls to the default branch, and oldCountry is stored in arg1, not
     * arg4.
     */
    public MultiActionCallbackLibraryCopies(String newArea, String newCountry, String oldArea, String oldCountry) {
        this.kind = 4;
        this.arg2 = newArea;
        this.arg3 = newCountry;
        this.arg4 = oldArea;
        this.arg1 = oldCountry;
    }

    public final Object invoke(Object it) {
        int i = this.kind;
        Object first = this.arg1;
        Object fourth = this.arg4;
        Object third = this.arg3;
        Object second = this.arg2;
        switch (i) {
            case 0:
                Cmd cancelCmd = (Cmd) first;
                String peerUDID = (String) second;
                String peerSessionName = (String) third;
                String deviceType = (String) fourth;
                // The argument is the session init result; nothing is sent when it is false.
                boolean initSuccess = ((Boolean) it).booleanValue();
                Intrinsics.checkNotNullParameter(cancelCmd, "$cancelCmd");
                Intrinsics.checkNotNullParameter(peerUDID, "$peerUDID");
                Intrinsics.checkNotNullParameter(peerSessionName, "$peerSessionName");
                Intrinsics.checkNotNullParameter(deviceType, "$deviceType");
                if (!(initSuccess)) {
                    LogHelper.logError("HonorMagicLink", "sendCancelUploadCmd init fail");
                    break;
                } else {
                    ViewFinder.launch(MagicLinkSessionManager.scope, new CmdSessionTask(cancelCmd, peerUDID, peerSessionName, deviceType, null));
                    break;
                }
            case 2:
                HotSearchAppInfoClient item = (HotSearchAppInfoClient) first;
                NegSecondConfirmDialog this_apply = (NegSecondConfirmDialog) second;
                HotSearchAppClient cur = (HotSearchAppClient) third;
                HotSearchFragment this$0 = (HotSearchFragment) fourth;
                // The argument may be null; the description then stays empty and is still
                // URL-encoded.
                NegativeWord negWord = (NegativeWord) it;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                HotSearchTracker2.reportNegativeFeedback(negWord, "0", item, false);
                String desc = "";
                if (negWord != null) {
                    String wordDesc = negWord.getWordDesc();
                    if (wordDesc != null) {
                        desc = wordDesc;
                    }
                }
                String encode;
                try {
                    encode = URLEncoder.encode(desc, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is always supported, so this rethrow should never happen.
                    throw sneakyThrow(e);
                }
                AppCoroutineScope scope = AppCoroutineScope.INSTANCE;
                if (item != null) {
                    Intrinsics.checkNotNull(encode);
                    // Ad feedback is sent only when the app is marked as an ad recommendation; a
                    // null flag counts as not.
                    if (Intrinsics.areEqual(item.getAppInfo().getAdRecommend(), Boolean.TRUE)) {
                        CoroutineDispatcher coroutineDispatcher = DefaultSpec.defaultSpec;
                        CoroutineLauncher.launch(scope, IoDispatcher.INSTANCE, null, new AdNegativeFeedbackTask(item, cur, encode, null), 2);
                    }
                }
                MainPageConfigManager configManager = MainPageConfigManager.INSTANCE;
                // With the hot-app feedback switch on, the package is reported and the hot search
                // list is re-requested; otherwise only a success toast is shown.
                if (Intrinsics.areEqual((String) SwitchStore.config.getSwitchBinder("1", "key_sw_hot_app_feed_back"), "1")) {
                    if (item != null) {
                        AppInfo appInfo = item.getAppInfo();
                        if (appInfo != null) {
                            String pName = appInfo.getPName();
                            if (pName != null) {
                                CoroutineLauncher.launch(scope, null, null, new HotAppFeedbackTask(pName, null), 3);
                                ((HotSearchViewModel) this$0.viewModelLazy.getValue()).launchTask(new HotSearchReq(false, false, false, false, 0, null, null, null, null, pName, null, null));
                            }
                        }
                    }
                } else {
                    ToastUtils2 toastUtils = ToastUtils2.INSTANCE;
                    String string = this_apply.requireContext().getString(R.string.feeds_negative_feedback_success_toast);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    toastUtils.getClass();
                    ToastUtils2.show(0, string);
                }
                break;
            default:
                String newArea = (String) second;
                String newCountry = (String) third;
                String oldArea = (String) fourth;
                String oldCountry = (String) first;
                String value = (String) it;
                AreaControl areaControl = AreaControl.INSTANCE;
                Intrinsics.checkNotNullParameter(newArea, "$newArea");
                Intrinsics.checkNotNullParameter(newCountry, "$newCountry");
                Intrinsics.checkNotNullParameter(oldArea, "$oldArea");
                Intrinsics.checkNotNullParameter(oldCountry, "$oldCountry");
                Intrinsics.checkNotNullParameter(value, "it");
                // Codes are updated before listeners run, so a listener reading them sees the new
                // area.
                AreaControl.regionCode = newArea;
                AreaControl.countryCode = newCountry;
                LogUtils.INSTANCE.i("AreaControl", "change " + newArea + ' ' + oldArea);
                // The copy-on-write list lets listeners unregister during this loop without an
                // exception.
                for (AreaChangeListener listener : (CopyOnWriteArrayList<AreaChangeListener>) AreaControl.listeners) {
                    listener.onAreaChanged(oldCountry, oldArea, newCountry, newArea);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
