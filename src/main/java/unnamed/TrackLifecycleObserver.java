/*
 * Tracks how the search activity was started and reports a start type with the time elapsed since
 * StartupTime.startTime. onCreate marks a quick launch when AppContextHolder2.initialized is true
 * and at most 1000 ms have passed; the first focus gain after that reports type "1". Otherwise
 * onStart restarts the shared clock. The first resume after a stop, once onNewIntent has set
 * isStartSearch again, reports type "2". onStop and onNewIntent reset the flags for the next
 * cycle.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;

import com.hihonor.search.utils.LogUtils;

import java.util.LinkedHashMap;
import kotlin.Lazy;

public final class TrackLifecycleObserver implements ActivityLifecycle2, LifecycleListener {
    public boolean isStartSearch;
    public boolean isEnterSearchFocusChanged;
    public boolean isCloudStart;
    public boolean isFirstResume;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Lazy lazyValue = SearchTrackUtils.sceneIdMap;
        // Both values come from elapsedRealtime, so j is in milliseconds. With initialized true,
        // 800 makes isCloudStart true and 1200 makes it false.
        long j = elapsedRealtime - StartupTime.startTime;
        LogUtils.INSTANCE.i("LifecycleObserverForTrack", "onCreate, applicationToActivityTime : " + j + "  isColdLaunch: " + AppContextHolder2.initialized);
        this.isCloudStart = AppContextHolder2.initialized && j <= 1000;
        this.isStartSearch = true;
        this.isEnterSearchFocusChanged = true;
    }

    @Override
    public void onResume() {
        boolean z;
        LogUtils logUtils = LogUtils.INSTANCE;
        boolean z2 = this.isStartSearch;
        boolean z3 = this.isCloudStart;
        z = this.isFirstResume;
        logUtils.i("LifecycleObserverForTrack", "onResume, isStartSearch : " + z2 + "  isCloudStart : " + z3 + "  isFirstResume : " + z);
        // isFirstResume starts false and only onStop sets it, so a resume right after creation
        // reports nothing here.
        if (!z) {
            return;
        }
        this.isFirstResume = false;
        // Example: onStop sets isFirstResume and clears the other two flags, then onNewIntent sets
        // isStartSearch. The next resume clears isFirstResume and reports "2". Without
        // onNewIntent, isStartSearch stays false and nothing is reported.
        if (this.isCloudStart || !this.isStartSearch) {
            return;
        }
        reportStartType("2");
    }

    @Override
    public void onStart() {
        boolean z;
        LogUtils logUtils = LogUtils.INSTANCE;
        logUtils.i("LifecycleObserverForTrack", StringFormat.concat("onStart, isCloudStart :", this.isCloudStart));
        z = this.isCloudStart;
        // Outside a quick launch the shared start time is reset here, so a later type "2" report
        // measures from this onStart.
        if (!z) {
            Lazy lazyValue = SearchTrackUtils.sceneIdMap;
            StartupTime.startTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onStop() {
        LogUtils.INSTANCE.i("LifecycleObserverForTrack", "onStop");
        this.isFirstResume = true;
        this.isStartSearch = false;
        // Clearing isCloudStart stops type "1" from being reported after returning; only onCreate
        // can set it again.
        this.isCloudStart = false;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onSelect() {
    }

    @Override
    public void onUserLeaveHint() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onRelaunch() {
    }

    @Override
    public void onMultiWindowChanged(boolean inMultiWindow, Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtils.INSTANCE.i("LifecycleObserverForTrack", "onNewIntent");
        this.isStartSearch = true;
        // Marks a new search start that never counts as a quick launch, and rearms the one-shot
        // focus check.
        this.isCloudStart = false;
        this.isEnterSearchFocusChanged = true;
    }

    @Override
    public boolean shouldOverrideIntent(Intent intent) {
        return false;
    }

    @Override
    public boolean finish() {
        return false;
    }

    @Override
    public void onEnter() {
    }

    @Override
    public void onPostCreate(Bundle outState) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onExit() {
    }

    @Override
    public void onDismiss2() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onAttachedWindow() {
    }

    @Override
    public void onEnterBackground() {
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        boolean z2;
        LogUtils logUtils = LogUtils.INSTANCE;
        boolean z3 = this.isCloudStart;
        z2 = this.isEnterSearchFocusChanged;
        logUtils.i("LifecycleObserverForTrack", "onWindowFocusChanged, isCloudStart :" + z3 + " isEnterSearchFocusChanged : " + z2);
        // Reports only on a focus gain. Any focus change, gained or lost, then clears the flag, so
        // each onCreate or onNewIntent allows at most one check.
        if (this.isCloudStart && z && this.isEnterSearchFocusChanged) {
            reportStartType("1");
        }
        this.isEnterSearchFocusChanged = false;
    }

    public static void reportStartType(String type) {
        // The elapsed time is read first, and reporting is skipped entirely when isEnabledR
        // returns true.
        long elapsedRealtime = SystemClock.elapsedRealtime() - StartupTime.startTime;
        LogUtils logUtils = LogUtils.INSTANCE;
        if (DeviceUtil2.isEnabledR()) {
            return;
        }
        // Both parameters are strings kept in insertion order: startTime as a decimal millisecond
        // count and startType as passed in.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("startTime", String.valueOf(elapsedRealtime));
        linkedHashMap.put("startType", type);
        SearchTrackUtils.addCommonParams("881301010030", linkedHashMap);
    }
}
