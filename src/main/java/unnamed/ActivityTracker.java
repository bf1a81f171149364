/*
 * Tracks one activity's lifecycle for reporting. onCreate starts a fresh session id, records the
 * start time, and takes the track start id from the saved bundle or makes a new random one.
 * saveInstanceState writes the track id back, so a recreated activity keeps the same track but
 * gets a new session. handleNewIntent, onExit and onDestroy report through
 * AppSearchHelper.reportLifecycle with two durations, the value getFromExtra reads from the
 * intent, and both ids. Most other callbacks do nothing.
 */
package unnamed;

import kotlin.collections.ArraysKt;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;

import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity;

import java.util.Set;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityTracker implements ActivityLifecycle2, LifecycleListener {
    public final Activity activity;
    public boolean isFromBundle;
    public String sessionId = "";
    public long startElapsedTime;
    public String trackStartId = "";

    public static final String DEFAULT_TRACK_ID = StringUtils3.randomUuid("toString(...)");
    /**
     * Read once when this class is first initialized, so every "since process" duration is
     * measured from that moment; for example, class init at 5000 ms and onCreate at 5300 ms
     * reports 300.
     */
    public static final long PROCESS_START_TIME = SystemClock.elapsedRealtime();

    public ActivityTracker(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public final boolean finish() {
        return false;
    }

    @Override
    public final void onEnterBackground() {
    }

    @Override
    public final void onLowMemory() {
    }

    @Override
    public final void onRelaunch() {
    }

    @Override
    public final void onMultiWindowChanged(boolean z, Configuration configuration) {
    }

    @Override
    public final void handleNewIntent(Intent intent) {
        // A blank or null track id always gets a new UUID, whatever the intent says.
        String str = this.trackStartId;
        if (str == null || StringsKt.isBlank(str)) {
            this.trackStartId = UUID.randomUUID().toString();
        } else {
            Set set = ArraysKt.toSet(new String[]{"launcherSearchAnima", "launcherSearchEnd"});
            Set launcherTags = HomeAnimActivity.launcherTags;
            // A non-blank id is kept only when the intent's extra is one of the two launcher
            // search tags, so a launcher search hand-off stays on the same track; any other
            // source, including a null extra, starts a new track.
            if (!set.contains(AppSearchHelper.getFromExtra(intent))) {
                this.trackStartId = UUID.randomUUID().toString();
            }
        }
        Set launcherTags = HomeAnimActivity.launcherTags;
        // Both durations read the clock again, so they include time spent before this call; the
        // second is time since this instance's onCreate.
        AppSearchHelper.reportLifecycle("onNewIntent", this.isFromBundle, Long.valueOf(SystemClock.elapsedRealtime() - PROCESS_START_TIME), Long.valueOf(SystemClock.elapsedRealtime() - this.startElapsedTime), AppSearchHelper.getFromExtra(intent), this.trackStartId, this.sessionId);
    }

    @Override
    public final void onAttachedWindow() {
    }

    @Override
    public final void onSelect() {
    }

    @Override
    public final void onEnter() {
    }

    @Override
    public final void onExit() {
        Set launcherTags = HomeAnimActivity.launcherTags;
        // The event is reported as "onAnimResume" and uses the activity's current intent, not one
        // passed in.
        AppSearchHelper.reportLifecycle("onAnimResume", this.isFromBundle, Long.valueOf(SystemClock.elapsedRealtime() - PROCESS_START_TIME), Long.valueOf(SystemClock.elapsedRealtime() - this.startElapsedTime), AppSearchHelper.getFromExtra(this.activity.getIntent()), this.trackStartId, this.sessionId);
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onUserLeaveHint() {
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
        Set launcherTags = HomeAnimActivity.launcherTags;
        AppSearchHelper.reportLifecycle("onDestroy", this.isFromBundle, Long.valueOf(SystemClock.elapsedRealtime() - PROCESS_START_TIME), Long.valueOf(SystemClock.elapsedRealtime() - this.startElapsedTime), AppSearchHelper.getFromExtra(this.activity.getIntent()), this.trackStartId, this.sessionId);
    }

    @Override
    public final boolean onBackPressed() {
        return false;
    }

    @Override
    public final boolean shouldOverrideIntent(Intent intent) {
        return false;
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The session id is new on every create, including a recreation from saved state; only
        // trackStartId survives through the bundle.
        this.sessionId = UUID.randomUUID().toString();
        this.startElapsedTime = SystemClock.elapsedRealtime();
        // True when the activity is being recreated from saved state.
        this.isFromBundle = bundle != null;
        String string;
        // Falls back to a random id when there is no bundle or the bundle has no saved
        // "trackStartId".
        if (bundle == null || (string = bundle.getString("trackStartId")) == null) {
            string = StringUtils3.randomUuid("toString(...)");
        }
        this.trackStartId = string;
        Set launcherTags = HomeAnimActivity.launcherTags;
        // The since-create duration is passed as null because the start time was just set to now.
        AppSearchHelper.reportLifecycle("onCreate", this.isFromBundle, Long.valueOf(this.startElapsedTime - PROCESS_START_TIME), null, AppSearchHelper.getFromExtra(this.activity.getIntent()), this.trackStartId, this.sessionId);
    }

    @Override
    public final void restoreInstanceState(Bundle bundle) {
    }

    @Override
    public final void saveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        // The key must match the one read back in onCreate, or a recreated activity would start a
        // new track.
        bundle.putString("trackStartId", this.trackStartId);
    }

    @Override
    public final void onDismiss2() {
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
    }
}
