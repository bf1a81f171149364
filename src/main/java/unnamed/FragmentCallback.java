/*
 * Lifecycle callbacks through which a home-page helper or floor, chosen by mode and held in
 * target, reacts to animation and fragment events. Animation callbacks from
 * HomeFragmentAnimWrapper record page-show times and exposure, schedule app-suggestion work, or
 * drop cached app names on a language change. Fragment-manager callbacks detach observers,
 * listeners and jobs when a floor's view is destroyed, and write timing stamps into a fragment's
 * arguments. Those stamps are paired: onFragmentPaused stores pause_time, which onFragmentResumed
 * reads back to decide resume_time.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper;
import com.hihonor.search.feature.mainpage.life.exposure.AppStatusExposureCenter;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.feature.mainpage.presentation.page.match.MatchFragment;
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultFragment;
import com.hihonor.search.feature.resultpage.presentation.page.NewResultFragment;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * Behavior depends on mode, and target is cast to a different type per mode: 0
 * HomeStarterExtension, 1 AppStatusExposureCenter, 2 ActiveAdFloor, 3 AppSugFloorPresenter, 4
 * SearchHistoryFloorController, 5 HomeFeedsFloor, 6 HotSearchFloor, 7 HotSearchFloorController. If
 * mode and target type do not match, the first cast throws ClassCastException. The view teardown
 * and pause of kinds 2, 3, 4 and 6, which no file creates, stand in FragmentCallbackLibraryCopies.
 */
public final class FragmentCallback extends FragmentAnimListener {
    public final int mode;
    public final Object target;

    public FragmentCallback(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public void onAnimResume(HomeFragmentAnimWrapper fragment) {
        // Only mode 1 does work on resume; other modes merely reject a null fragment.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                AppStatusExposureCenter exposureCenter = (AppStatusExposureCenter) target;
                // Stores the show time under a page code, H00 home, H01 match, H02 either result
                // fragment; other fragments store nothing but still reach updateExposure.
                if (fragment instanceof HomeFragment) {
                    exposureCenter.pageShowTimes.put("H00", SystemClock.elapsedRealtime());
                } else if (fragment instanceof MatchFragment) {
                    exposureCenter.pageShowTimes.put("H01", SystemClock.elapsedRealtime());
                } else if ((fragment instanceof ResultFragment) || (fragment instanceof NewResultFragment)) {
                    exposureCenter.pageShowTimes.put("H02", SystemClock.elapsedRealtime());
                }
                // This path passes true; onAnimPause passes false for mode 1.
                AppStatusExposureCenter.updateExposure(exposureCenter, true, fragment);
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                return;
        }
    }

    @Override
    public void onAnimPause(HomeFragmentAnimWrapper fragment) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                // Mode 1 pause mirrors resume with false and records no show time.
                AppStatusExposureCenter.updateExposure((AppStatusExposureCenter) target, false, fragment);
                return;
            // Mode 2 and unlisted modes only null-check the fragment.
            case 2:
            default:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                // Mode 3 logs the pause, then hands the application context and a
                // DispatchSupplier(27) task to ImageLoader3.runTask.
                LogUtils.INSTANCE.i("AppSugFloor", "onAnimPause");
                AppSuggestProvider appSuggestProvider = AppSuggestProvider.INSTANCE;
                ImageLoader3.runTask(AppContextHolder2.getAppContext(), new DispatchSupplier(27));
                return;
        }
    }

    @Override
    public void onAnimStop(HomeFragmentAnimWrapper fragment) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                return;
            case 2:
            default:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                AppSuggestProvider appSuggestProvider = AppSuggestProvider.INSTANCE;
                // Mode 3 compares the current language tag with AppSuggestProvider.cacheTag and
                // returns quietly when they match.
                String languageTag = LocaleUtils.getLanguageTag();
                if (Intrinsics.areEqual(languageTag, AppSuggestProvider.cacheTag)) {
                    LogUtils logUtils = LogUtils.INSTANCE;
                    return;
                }
                LogUtils logUtils2 = LogUtils.INSTANCE;
                // On a change, e.g. cached en-US and current de-DE, it logs both, caches de-DE and
                // clears nameCache so names built under the old tag are dropped.
                logUtils2.i("Brain", StringFormat.concat("getAppName isLanguageChange, preLanguage:",
                        AppSuggestProvider.cacheTag, " currentLanguage:", languageTag));
                AppSuggestProvider.cacheTag = languageTag;
                AppSuggestProvider.nameCache.clear();
                return;
        }
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        // Only modes 7 and 5 act; with no default branch, other modes return without any null
        // checks.
        switch (this.mode) {
            case 7:
                Intrinsics.checkNotNullParameter(fm, "fm");
                Intrinsics.checkNotNullParameter(f, "f");
                // Mode 7 stops receiving animation callbacks and detaches its observer from
                // liveData; a null liveData skips the removal.
                HotSearchFloorController hotSearchFloorController = (HotSearchFloorController) this.target;
                hotSearchFloorController.fragment.unregisterAnimListener(this);
                LiveData liveData2 = hotSearchFloorController.liveData;
                if (liveData2 != null) {
                    liveData2.removeObserver(hotSearchFloorController.observer);
                    return;
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(fm, "fm");
                Intrinsics.checkNotNullParameter(f, "f");
                // Mode 5 resets isFirstLoad to true, stops receiving animation callbacks, removes
                // the recommend observer from the appRecommend channel and cancels any pending
                // triggerJob.
                HomeFeedsFloor homeFeedsFloor = (HomeFeedsFloor) this.target;
                homeFeedsFloor.isFirstLoad = true;
                homeFeedsFloor.fragment.unregisterAnimListener(this);
                LiveEventBus.INSTANCE.get("appRecommend", UserSettingValue.class).removeObserver(homeFeedsFloor.getRecommendObserver());
                kotlinx.coroutines.Job coroutineJob2 = homeFeedsFloor.triggerJob;
                if (coroutineJob2 != null) {
                    coroutineJob2.cancel(null);
                }
                // Cleared whether or not a job existed, so later code sees no stale job.
                homeFeedsFloor.triggerJob = null;
                return;
        }
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(fm, "fm");
                Intrinsics.checkNotNullParameter(f, "f");
                HomeStarterExtension homeStarterExtension = (HomeStarterExtension) this.target;
                Objects.requireNonNull(homeStarterExtension);
                // Only HomeFragment, MatchFragment and ResultFragment are stamped;
                // NewResultFragment, which onAnimResume does handle, is not.
                if ((f instanceof HomeFragment) || (f instanceof MatchFragment) || (f instanceof ResultFragment)) {
                    long j = 0;
                    // pause_time is the current time only when the pause falls within 1500 ms of
                    // preStartTime, else 0; e.g. preStartTime 10 000 and now 10 800 store 10 800,
                    // while now 12 000 stores 0.
                    if (Math.abs(SystemClock.elapsedRealtime() - homeStarterExtension.preStartTime) < 1500) {
                        j = SystemClock.elapsedRealtime();
                    }
                    // A fragment without arguments gets a new empty Bundle attached so the stamp
                    // persists with it.
                    Bundle arguments = f.getArguments();
                    if (arguments == null) {
                        arguments = new Bundle();
                        f.setArguments(arguments);
                    }
                    arguments.putLong("pause_time", j);
                    // Reset after use, so a second pause without a new preStartTime is measured
                    // against 0.
                    homeStarterExtension.preStartTime = 0;
                    return;
                }
                return;
            // Other modes ignore pauses and skip the null checks.
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            default:
                return;
        }
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(fm, "fm");
                Intrinsics.checkNotNullParameter(f, "f");
                // The target is only null-checked; resume timing depends solely on the fragment's
                // arguments.
                Objects.requireNonNull((HomeStarterExtension) this.target);
                if ((f instanceof HomeFragment) || (f instanceof MatchFragment) || (f instanceof ResultFragment)) {
                    // Ensures arguments exist so resume_time can be written even if no pause was
                    // stamped.
                    Bundle arguments = f.getArguments();
                    if (arguments == null) {
                        arguments = new Bundle();
                        f.setArguments(arguments);
                    }
                    Bundle arguments2 = f.getArguments();
                    long j = 0;
                    // A bundle just created here has no pause_time, so getLong yields 0.
                    long j2 = arguments2 == null ? 0 : arguments2.getLong("pause_time");
                    // resume_time is the current time only within 200 ms of pause_time, else 0;
                    // e.g. pause_time 10 800 and now 10 950 store 10 950, and a pause_time of 0
                    // stores 0 once uptime passes 200 ms.
                    if (Math.abs(SystemClock.elapsedRealtime() - j2) < 200) {
                        j = SystemClock.elapsedRealtime();
                    }
                    arguments.putLong("resume_time", j);
                    return;
                }
                return;
            // Only mode 0 reacts to resumes.
            default:
                return;
        }
    }
}
