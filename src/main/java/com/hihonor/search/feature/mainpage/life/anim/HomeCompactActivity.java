/*
 * Tracks where each launch came from by reading the intent's "from" extra in onCreate and
 * onNewIntent, and on resume runs the two entry hooks only when that value is empty, then clears
 * it. So the hooks are skipped only on the first resume after an intent with a non-empty "from".
 * They run on every later resume. A static block ties the shared home-key observer to two
 * event-bus channels when the class loads.
 */
package com.hihonor.search.feature.mainpage.life.anim;

import android.content.Intent;
import android.os.Bundle;

import com.hihonor.search.feature.mainpage.life.base.HomeActivityAnimWrapper;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;

import unnamed.HomeKeyObserver;
import unnamed.LaunchMode;

public class HomeCompactActivity extends HomeActivityAnimWrapper {

    public static final int defaultFlag;

    public String fromSource = "";

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (LaunchMode.isFromLauncher()) {
            // The window flag is added only when LaunchMode reports a launcher start.
            getWindow().addFlags(1048576);
        }
        Intent intent = getIntent();
        // A null intent or a missing extra both end up as "", so onResume never sees null.
        fromSource = intent == null ? null : intent.getStringExtra("from");
        if (fromSource == null) {
            fromSource = "";
        }
    }

    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        fromSource = intent == null ? null : intent.getStringExtra("from");
        if (fromSource == null) {
            fromSource = "";
        }
    }

    public void onResume() {
        super.onResume();
        // Entries with no source are treated as external and default entries alike, so both hooks
        // fire, external first.
        if (fromSource.length() == 0) {
            onEntryFromExternal();
            onEntryDefault();
        }
        // Clearing here means the next plain resume, with no new intent, counts as a default
        // entry.
        fromSource = "";
    }

    public void onEntryDefault() {

    }

    public void onEntryFromExternal() {

    }

    @Override
    public void onHomeButtonPressed() {
        super.onHomeButtonPressed();
        LogUtils.INSTANCE.i("LifeEventActivity", "onHomeButtonPressed");
    }

    @Override
    public void onRecentTaskExit() {
        super.onRecentTaskExit();
        LogUtils.INSTANCE.i("LifeEventActivity", "onRecentTaskExit");
    }

    static {
        defaultFlag = 0;
        // Checked once, at class load, so the registration reflects the launch mode at that
        // moment, not per instance.
        if (LaunchMode.isFromLauncher()) {
            HomeKeyObserver observer = HomeKeyObserver.INSTANCE;
            LiveEventBus.INSTANCE.get("android.intent.action.CLOSE_SYSTEM_DIALOGS", Object.class).observeForever(observer);
            LiveEventBus.INSTANCE.get("homekey_recentapps", Object.class).observeForever(observer);
        }
    }
}
