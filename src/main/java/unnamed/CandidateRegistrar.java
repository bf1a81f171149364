package unnamed;

import android.os.Bundle;

import com.hihonor.awareness.client.serviceInterface.FenceState;
import com.hihonor.search.utils.LogUtils;

import java.util.function.Consumer;

import kotlin.jvm.internal.Intrinsics;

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
            case 4:
                HomePageBackgroundController homePageBackgroundController = (HomePageBackgroundController) obj2;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(homePageBackgroundController, "this$0");
                Intrinsics.checkNotNullParameter(bool, "it");
                LogUtils logUtils = LogUtils.INSTANCE;
                boolean z = homePageBackgroundController.blurSupported;
                logUtils.i("HomePageBg", "setSystemBlurListener it" + bool + " windowBlurSupported" + z);
                // Acts only when blur is reported off while window blur is still marked supported.
                // The flag is cleared first, so later false reports do nothing.
                if (bool.booleanValue() || !homePageBackgroundController.blurSupported) {
                    return;
                }
                WallpaperSource wallpaperSource = WallpaperSource.SYSTEM_BLUR_CHANGE;
                homePageBackgroundController.blurSupported = false;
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
            default:
                // Kinds 1, 2, 3, 5 and the default (uncreated library lambdas) are in
                // CandidateRegistrarLibraryCopies.java.
                return;
        }
    }
}
