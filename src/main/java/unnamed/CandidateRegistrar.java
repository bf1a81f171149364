package unnamed;

import android.os.Bundle;

import com.hihonor.awareness.client.serviceInterface.FenceState;
import com.hihonor.oldbrain.search.core.SettingsRescorer;
import com.hihonor.oldbrain.search.model.SettingsSuggestionData;
import com.hihonor.oldbrain.search.pinyin.SearchTextPinyinUtil;
import com.hihonor.oldbrain.search.trie.Trie;
import com.hihonor.oldbrain.search.utils.RecoverAppSearcher;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.voiceaccess.http.HttpUtils;

import java.io.File;
import java.util.function.Consumer;

import okhttp3.MultipartBody;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * caseId picks the action run for each accepted value. target and the value are cast to that
 * case's types, so a mismatch throws ClassCastException.
 */
public final class CandidateRegistrar implements Consumer {
    public final int caseId;
    public final Object target;

    public CandidateRegistrar(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int i = this.caseId;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                FenceState fenceState = (FenceState) obj2;
                Bundle bundle = (Bundle) obj;
                // The identifier is read from the fence's own extras, not from the accepted
                // Bundle.
                fenceState.identifier = fenceState.extras.getString("awareness_fence_identifier");
                return;
            case 1:
                SettingsRescorer.applyScore((SettingsRescorer) obj2, (SettingsSuggestionData) obj);
                return;
            case 2:
                SearchTextPinyinUtil.applyTrie((SearchTextPinyinUtil) obj2, (Trie) obj);
                return;
            case 3:
                RecoverAppSearcher.lambda$parseAndMergeApkPathCandidate$2((RecoverAppSearcher) obj2, (String) obj);
                return;
            case 4:
                HomePageBackgroundController homePageBackgroundController = (HomePageBackgroundController) obj2;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(homePageBackgroundController, "this$0");
                Intrinsics.checkNotNullParameter(bool, "it");
                LogUtils logUtils = LogUtils.INSTANCE;
                boolean z = homePageBackgroundController.windowBlurSupported;
                logUtils.i("HomePageBg", "setSystemBlurListener it" + bool + " windowBlurSupported" + z);
                // Acts only when blur is reported off while window blur is still marked supported.
                // The flag is cleared first, so later false reports do nothing.
                if (bool.booleanValue() || !homePageBackgroundController.windowBlurSupported) {
                    return;
                }
                WallpaperSource wallpaperSource = WallpaperSource.SYSTEM_BLUR_CHANGE;
                homePageBackgroundController.windowBlurSupported = false;
                LauncherAnimator launcherAnimator = homePageBackgroundController.blurBackground;
                // The background may be absent; the wallpaper is still reapplied and refreshed.
                if (launcherAnimator != null) {
                    launcherAnimator.blurEnabled = false;
                    launcherAnimator.refresh();
                }
                WallpaperState wallpaperState = WallpaperHelper.currentWallpaper;
                if (wallpaperState != null) {
                    homePageBackgroundController.applyWallpaper(wallpaperState);
                }
                WallpaperHelper.refreshWallpaper(wallpaperSource);
                return;
            case 5:
                Function1 function12 = (Function1) obj2;
                BannerLoader bannerLoader = BannerLoader.INSTANCE;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            default:
                // Any caseId above 5 adds the file to the multipart builder.
                HttpUtils.lambda$createMultipartBody$12((MultipartBody.Builder) obj2, (File) obj);
                return;
        }
    }
}
