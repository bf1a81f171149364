/*
 * Packs many unrelated deferred tasks behind one Function0: kind picks the task and arg is its
 * only input, so invoke returns a different type depending on kind. Kinds 0 to 2 query package
 * install and download state; 3, 19 and 20 load a bitmap through loadBitmapSync; 4 to 17 turn a
 * flag string into a Boolean; 18 reports a tracking event and returns Unit; and any other kind
 * builds a RecommendedAdDialog. Each caller must cast the result to the type its kind produces.
 */
package unnamed;

import kotlin.Pair;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import androidx.lifecycle.MutableLiveData;

import com.hihonor.dlinstall.DownloadInstallClient;
import com.hihonor.dlinstall.state.DIState;
import com.hihonor.search.appinstaller.Init;
import com.hihonor.search.appinstaller.Install;
import com.hihonor.search.feature.privacyprotocol.presentation.dialog.RecommendedAdDialog;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AppTaskFunction implements Function0 {
    public final int kind;
    public final String arg;

    /**
     * The constructor takes arg first and kind second.
     */
    public AppTaskFunction(String str, int i) {
        this.kind = i;
        this.arg = str;
    }

    @Override
    public final Object invoke() {
        // The three bitmap cases share this load style.
        ScaleMode defaultLoadStyle = ScaleMode.DEFAULT;
        int i2 = this.kind;
        String str = this.arg;
        boolean z = true;
        switch (i2) {
            case 0:
                // checkNotNullParameter throws when arg is null. A package that is not installed
                // yields Init; an installed one yields Install.Success built from getVersionCode
                // and canLaunchWithMeta.
                Intrinsics.checkNotNullParameter(str, "$pkgName");
                if (!PackageUtils.isPackageInstalled(str)) {
                    return new Init(str);
                }
                return new Install.Success(str, PackageUtils.getVersionCode(str), PackageUtils.canLaunchWithMeta(str));
            case 1:
                Intrinsics.checkNotNullParameter(str, "$pkgName");
                // Statuses are requested for a one-element list, and the first entry is returned,
                // or null when the returned list is empty.
                List<DIState> statuses = DownloadInstallClient.getStatuses(AppContextHolder2.getAppContext(), CollectionsKt.listOf(str));
                Intrinsics.checkNotNullExpressionValue(statuses, "getStatuses(...)");
                return (DIState) CollectionsKt.firstOrNull(statuses);
            case 2:
                return DownloadInstallClient.getAppInfo(AppContextHolder2.getAppContext(), CollectionsKt.listOf(str));
            case 3:
                Intrinsics.checkNotNullParameter(str, "$url");
                // A blank URL such as "  " returns null without loading anything; any other URL
                // returns the result of loadBitmapSync with the default style.
                if (StringsKt.isBlank(str)) {
                    return null;
                }
                EffectParams effectParams = new EffectParams();
                effectParams.context = AppContextHolder2.getAppContext();
                effectParams.url = str;
                effectParams.loadStyle = defaultLoadStyle;
                return ImageUtils2.loadBitmapSync(effectParams);
            case 4:
                // Kinds 4, 5, 7, 10, 12, 14 and 16 test whether arg is exactly "0" or "1", so "2",
                // an empty string or null all give false.
                if (!Intrinsics.areEqual(str, "1") && !Intrinsics.areEqual(str, "0")) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 5:
                if (!Intrinsics.areEqual(str, "0") && !Intrinsics.areEqual(str, "1")) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 6:
                // Kinds 6, 8, 9, 11, 13, 15 and 17 return true only for "1"; "0", any other text
                // and null give false.
                return Boolean.valueOf(Intrinsics.areEqual(str, "1"));
            case 7:
                if (!Intrinsics.areEqual(str, "0") && !Intrinsics.areEqual(str, "1")) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 8:
                return Boolean.valueOf(Intrinsics.areEqual(str, "1"));
            case 9:
                return Boolean.valueOf(Intrinsics.areEqual(str, "1"));
            case 10:
                if (!Intrinsics.areEqual(str, "0") && !Intrinsics.areEqual(str, "1")) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 11:
                return Boolean.valueOf(Intrinsics.areEqual(str, "1"));
            case 12:
                if (!Intrinsics.areEqual(str, "0") && !Intrinsics.areEqual(str, "1")) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 13:
                return Boolean.valueOf(Intrinsics.areEqual(str, "1"));
            case 14:
                if (!Intrinsics.areEqual(str, "0") && !Intrinsics.areEqual(str, "1")) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 15:
                return Boolean.valueOf(Intrinsics.areEqual(str, "1"));
            case 16:
                if (!Intrinsics.areEqual(str, "0") && !Intrinsics.areEqual(str, "1")) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 17:
                return Boolean.valueOf(Intrinsics.areEqual(str, "1"));
            case 18:
                SettingsUploadManager settingsUploadManager = SettingsUploadManager.INSTANCE;
                Tracker2 tracker2 = Tracking.tracker;
                Pair[] exposurePageArr = new Pair[7];
                // A null arg is reported as an empty req_id. web_req_id is read from the tracker
                // at call time, and all seven pairs are sent as one event map.
                if (str == null) {
                    str = "";
                }
                String str2 = str;
                exposurePageArr[0] = new Pair("req_id", str2);
                String str3 = tracker2.webReqId;
                exposurePageArr[1] = new Pair("web_req_id", str3);
                exposurePageArr[2] = new Pair("ai_scene", "DEVICE_SETTING");
                exposurePageArr[3] = new Pair("action_status", "startActivitySuccess");
                exposurePageArr[4] = new Pair("action_msg", "");
                exposurePageArr[5] = new Pair("action_type", "setting_one_click_access");
                exposurePageArr[6] = new Pair("action_id", "1");
                tracker2.reportEvent("881301010072", MapsKt.mapOf(exposurePageArr));
                return Unit.INSTANCE;
            case 19:
                AppSuggestProvider appSuggestProvider = AppSuggestProvider.instance;
                // Unlike kind 3, kinds 19 and 20 pass a blank URL on to the loader, and kind 20
                // makes no null check at all.
                Intrinsics.checkNotNullParameter(str, "$iconUrl");
                EffectParams effectParams2 = new EffectParams();
                effectParams2.context = AppContextHolder2.getAppContext();
                effectParams2.url = str;
                effectParams2.loadStyle = defaultLoadStyle;
                return ImageUtils2.loadBitmapSync(effectParams2);
            case 20:
                EffectParams effectParams3 = new EffectParams();
                effectParams3.context = AppContextHolder2.getAppContext();
                effectParams3.url = str;
                effectParams3.loadStyle = defaultLoadStyle;
                return ImageUtils2.loadBitmapSync(effectParams3);
            default:
                // Any kind outside 0 to 20 reaches this branch. A non-null sharedLiveData is first
                // posted false, and the dialog then gets four link actions that share the dialog
                // and arg and differ only in their index, 0 to 3.
                Intrinsics.checkNotNullParameter(str, "$tpId");
                MutableLiveData mutableLiveData = ImeStatement.sharedLiveData;
                if (mutableLiveData != null) {
                    mutableLiveData.postValue(Boolean.FALSE);
                }
                RecommendedAdDialog recommendedAdDialog = new RecommendedAdDialog(str);
                recommendedAdDialog.setOnUserAgreementClick(new RecommendedAdLinkAction(recommendedAdDialog, str, 0));
                recommendedAdDialog.setOnPrivacyStatementClick(new RecommendedAdLinkAction(recommendedAdDialog, str, 1));
                recommendedAdDialog.setOnPrivacyDetailClick(new RecommendedAdLinkAction(recommendedAdDialog, str, 2));
                recommendedAdDialog.setOnPersonalServiceClick(new RecommendedAdLinkAction(recommendedAdDialog, str, 3));
                return recommendedAdDialog;
        }
    }
}
