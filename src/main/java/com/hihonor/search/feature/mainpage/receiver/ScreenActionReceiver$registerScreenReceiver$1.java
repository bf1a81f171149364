/*
 * Reacts to screen broadcasts using a coroutine job shared through the ScreenJobHolder passed to
 * the constructor. A screen-off broadcast received with a HomeActivity context posts SCREEN_OFF
 * and starts a ScreenOffBlock coroutine in that activity's lifecycle scope, cancelling any earlier
 * one. A screen-on or user-present broadcast that arrives while that coroutine is still active
 * cancels it and, with a HomeActivity context, finishes activities through ActivityStack. Once the
 * coroutine has completed, a screen-on broadcast does nothing.
 */
package com.hihonor.search.feature.mainpage.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;

import unnamed.ActivityHelper;
import unnamed.ActivityStack;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import unnamed.ScopeExtensions;
import kotlinx.coroutines.Job;
import unnamed.ScreenJobHolder;
import unnamed.ScreenOffBlock;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * 注册亮灭屏
 */
public final class ScreenActionReceiver$registerScreenReceiver$1 extends BroadcastReceiver {
    /**
     * Shared job slot: it is written only on screen-off and read and cancelled on screen-on, so
     * only one screen-off coroutine is tracked at a time.
     */
    public final ScreenJobHolder $screenJobHolder;

    public ScreenActionReceiver$registerScreenReceiver$1(ScreenJobHolder screenJobHolder) {
        this.$screenJobHolder = screenJobHolder;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        LogUtils.INSTANCE.i("ScreenActionReceiver", "registerScreenActionReceiver action:" + (intent != null ? intent.getAction() : null) + ' ' + (context instanceof HomeActivity));
        if (intent != null) {
            ScreenJobHolder screenJobHolder = this.$screenJobHolder;
            // The action match is case-sensitive (ignoreCase is false). Screen-off with a context
            // other than HomeActivity does nothing, because SCREEN_OFF is not in the screen-on
            // list below either.
            if (StringsKt.equals(intent.getAction(), "android.intent.action.SCREEN_OFF", false) && (context instanceof HomeActivity)) {
                LiveEventBus.INSTANCE.get("SCREEN_OFF", Object.class).post("SCREEN_OFF");
                // "power" is the power service name. A result that is not a PowerManager counts as
                // missing, and then no coroutine starts even though SCREEN_OFF was already posted.
                Object systemService = context.getSystemService("power");
                if (!(systemService instanceof PowerManager)) {
                    systemService = null;
                }
                PowerManager powerManager = (PowerManager) systemService;
                if (powerManager != null) {
                    Job job = screenJobHolder.job;
                    if (job != null) {
                        // The earlier job is cancelled before the slot is replaced, so an older
                        // coroutine never keeps running untracked.
                        job.cancel(null);
                    }
                    LifecycleCoroutineScope scope = ScopeExtensions.lifecycleScopeOf(context);
                    // When the context yields no lifecycle scope the slot becomes null, so the
                    // next screen-on finds nothing active. Otherwise the block runs on the default
                    // dispatcher.
                    screenJobHolder.job = scope != null ? BuildersKt.launch(scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new ScreenOffBlock(powerManager)) : null;
                }
            } else if (CollectionsKt.contains(CollectionsKt.listOf(new String[]{"android.intent.action.SCREEN_ON", "android.intent.action.USER_PRESENT"}), intent.getAction())) {
                Job job2 = screenJobHolder.job;
                // Cleanup runs only for a job that is still active; a job that has finished, or
                // was never started, leaves activities alone.
                if (job2 != null ? job2.isActive() : false) {
                    Job job3 = screenJobHolder.job;
                    if (job3 != null) {
                        job3.cancel(null);
                    }
                    // Cancellation happens for any context, but activities are finished only when
                    // the receiving context is HomeActivity.
                    if (context instanceof HomeActivity) {
                        ActivityHelper activityHelper = ActivityHelper.INSTANCE;
                        ActivityStack.finishAllActivities(true, false, true);
                    }
                }
            }
        }
    }
}
