/*
 * Watches system broadcasts and activity or process lifecycle events and uses them to trigger
 * analytics uploads. start registers this receiver and then requests a lifecycle listener. Screen
 * broadcasts only update screenOn. Other broadcasts, while the screen is on, queue a task that
 * runs the stat, full and old-mode report checks in that order. When the app goes to the
 * background, backgroundToReport asks each registered instance to report. The full and old-mode
 * checks skip uploads on an empty or 2G network type.
 */
package com.hihonor.hianalytics.event.tasks;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.hihonor.hianalytics.HaConfig;
import com.hihonor.hianalytics.hnha.HaLogger;
import com.hihonor.hianalytics.InstanceHolder;
import com.hihonor.hianalytics.ReportTask;
import com.hihonor.hianalytics.TaskExecutor;
import com.hihonor.hianalytics.process.HiAnalyticsInstance;
import com.hihonor.hianalytics.util.HiAnalyticTools;
import com.hihonor.hianalytics.util.NetworkTypeUtil;
import com.hihonor.hianalytics.util.ReportTimeUtil;
import com.hihonor.hianalytics.util.SignNewModeStore;
import com.hihonor.hianalytics.util.SignOldModeStore;
import com.hihonor.hianalytics.util.SystemUtils;
import com.hihonor.hianalytics.util.UserStateUtil;

import java.lang.ref.WeakReference;
import java.util.Set;

/**
 * 监听网络、时间、亮灭屏广播及应用前后台切换，按条件触发数据上报
 */
public class HaInnerStateMonitor extends BroadcastReceiver implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "HaInnerStateMonitor";

    /**
     * Set by start. It is compared with lifecycleRegistered to decide whether a lifecycle listener
     * still has to be added or removed.
     */
    private boolean started;

    /**
     * The process-level observer, created lazily and used only as a fallback. It is kept so that
     * the same object can later be removed.
     */
    private Object lifecycleObserver;

    private boolean lifecycleRegistered;

    /**
     * Seeded from the current screen state, then kept current by screen on and off broadcasts.
     * Other broadcasts are ignored while it is false.
     */
    private boolean screenOn;

    /**
     * Counts failed attempts to get the Application. At two, the code falls back to the process
     * observer, and the count resets to zero on unregistration.
     */
    private int retryCount = 0;

    private WeakReference<Activity> lastActivityRef;

    public HaInnerStateMonitor() {
        this.started = false;
        this.lifecycleRegistered = false;
        this.lifecycleObserver = null;
        this.screenOn = SystemUtils.isScreenOn();
        this.lastActivityRef = null;
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        // A null intent gives a null action. That matches neither screen action, so it is handled
        // like any other broadcast.
        final String actionName = intent == null ? null : intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(actionName)) {
            screenOn = true;
            return;
        }
        if (Intent.ACTION_SCREEN_OFF.equals(actionName)) {
            screenOn = false;
            return;
        }
        // Time ticks arrive every minute. While the screen is off, they and the other actions are
        // dropped here, before any task is queued.
        if (!screenOn) {
            return;
        }
        TaskExecutor.submit(new ReportTask() {
            @Override
            public void run() {
                if (!UserStateUtil.getInstance().isUserUnlocked()) {
                    HaLogger.debug(TAG, "onReceive userUnlock with intent=" + intent);
                    return;
                }
                // Each broadcast also retries a pending lifecycle registration. This is how a
                // failed attempt to get the Application gets another chance.
                checkToUpdateLifecycleListener();
                HaLogger.debug(TAG, "onReceive action=" + actionName
                    + ",intent=" + intent);
                boolean newMode = HaConfig.isNewReportMode();
                // Only a connectivity change asks checkToReportAll to force the upload. Time and
                // date broadcasts pass false.
                boolean connChanged = intent != null
                    && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction());
                checkToReportStat();
                boolean hasReported = checkToReportAll(newMode, true, connChanged);
                // In new mode, the old-mode check still runs, but only when the full check sent
                // nothing.
                if (newMode && !hasReported) {
                    checkToReportOld();
                }

            }
        });
    }

    @Override
    public void onActivityStopped(Activity activity) {
        HaLogger.debug(TAG, "onActivityStopped activity=" + activity);
        Activity lastActivity = lastActivityRef == null ? null : lastActivityRef.get();
        // onActivityResumed records the latest activity. If the stopped activity is still the last
        // resumed one, the app is treated as going to the background. A null reference, from no
        // resume yet or a collected activity, counts the same way. When one activity opens
        // another, the new one resumes before the old one stops, so that stop does not report.
        if (lastActivity == null || lastActivity.equals(activity)) {
            backgroundToReport();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        HaLogger.debug(TAG, "onActivityResumed activity=" + activity);
        lastActivityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        HaLogger.debug(TAG, "onActivityPaused activity=" + activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        HaLogger.debug(TAG, "onActivityStarted activity=" + activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        HaLogger.debug(TAG, "onActivityDestroyed activity=" + activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        HaLogger.debug(TAG, "onActivityCreated activity=" + activity
            + ",savedInstanceState=" + savedInstanceState);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        HaLogger.debug(TAG, "onActivitySaveInstanceState activity=" + activity
            + ",outState=" + outState);
    }

    private void backgroundToReport() {
        if (!HaConfig.isBackgroundReportEnabled()) {
            HaLogger.info(TAG, "backgroundToReport not able");
            return;
        }
        TaskExecutor.submit(new ReportTask() {
            @Override
            public void run() {
                if (!UserStateUtil.getInstance().isUserUnlocked()) {
                    HaLogger.debug(TAG, "backgroundToReport userUnlock");
                    return;
                }
                Set<String> tags = HaConfig.getInstanceTags();
                HaLogger.info(TAG, "backgroundToReport tagSize=" + tags.size());
                boolean newMode = HaConfig.isNewReportMode();
                for (String tag : tags) {
                    // The instance under this tag is skipped, so only the other registered
                    // instances upload here with report type 0.
                    if ("hianalytics_sdk_tag".equals(tag)) {
                        continue;
                    }
                    HiAnalyticsInstance instance = InstanceHolder.getInstance(tag);
                    if (instance == null) {
                        continue;
                    }
                    if (newMode) {
                        instance.onReportNew(0);
                    } else {
                        instance.onReport(0);
                    }
                }
            }
        });

    }

    /**
     * Sends the SDK's own statistics event at most once per configured interval, in seconds. The
     * first call, with no stored time, only records the current time as a baseline. So does any
     * call after the clock moved backwards. For example, with a 3600 s interval, a last report
     * 7200 s ago sends and stores now, while one 1800 s ago returns without touching the stored
     * time.
     */
    private static void checkToReportStat() {
        if (!HiAnalyticTools.isEnableOwnDataReport()) {
            return;
        }
        long lastReportTime = ReportTimeUtil.getLastStatReportTime();
        long currentTime = System.currentTimeMillis();
        long interval = (currentTime - lastReportTime) / 1000;
        long configInterval = HaConfig.getStatReportInterval();
        if (interval >= 0 && lastReportTime > 0) {
            if (interval < configInterval) {
                return;
            }
            HaLogger.info(TAG, "checkToReportStat interval=" + interval + ",configInterval=" + configInterval);
            StatReporter.getInstance().reportEvent("883501010001", DataManager.getInstance().getStatData());
        }
        ReportTimeUtil.setLastStatReportTime(currentTime);
    }

    /**
     * Dispatches an old-mode upload when no time is stored yet, or when the configured interval
     * has passed. For example, a last upload 900 s ago with a 600 s interval sends. A negative
     * interval, from a clock moved back, sends nothing and only resets the stored time to now. An
     * empty or 2G network returns before the time is stored, so the next broadcast tries again.
     */
    private static void checkToReportOld() {
        long lastReportTime = ReportTimeUtil.getLastOldReportTime();
        long currentTime = System.currentTimeMillis();
        long interval = (currentTime - lastReportTime) / 1000;
        long configInterval = HaConfig.getOldReportInterval();
        if (lastReportTime > 0 && interval < configInterval) {
            if (interval >= 0) {
                return;
            }
        } else {
            String netWorkType = NetworkTypeUtil.getNetworkType(SystemUtils.getContext());
            if (TextUtils.isEmpty(netWorkType) || "2G".equals(netWorkType)) {
                HaLogger.debug(TAG, "checkToReportOld oldModeWithIllegalNetWorkType=" + netWorkType);
                return;
            }
            HaLogger.debug(TAG, "checkToReportOld oldModeWithSatisfyNetWorkType=" + netWorkType);
            ReportDispatcher.getInstance().report("", "", false,
                false, "monitorOld");
        }
        ReportTimeUtil.setLastOldReportTime(currentTime);
    }

    /**
     * Uploads the stored events under "sign_v2_1" in the new or old mode, and returns true only
     * when a dispatch was made. When called from the monitor, an empty event store ends it early.
     * Otherwise the store's canReport gate decides, and an empty or 2G network blocks the upload.
     * force is written to DataManager just before dispatch, and the store's onReported is called
     * after it.
     */
    public static boolean checkToReportAll(boolean newMode, boolean isFromMonitor, boolean force) {
        if (isFromMonitor) {
            long recordCount = newMode ? SignNewModeStore.getEventCount("sign_v2_1")
                : SignOldModeStore.getEventCount("sign_v2_1");
            if (recordCount <= 0) {
                HaLogger.debug(TAG, "checkToReportAll noEventRecordWithNewMode=" + newMode);
                return false;
            }
        }
        if (newMode && SignNewModeStore.canReport("sign_v2_1")) {
            String type = NetworkTypeUtil.getNetworkType(SystemUtils.getContext());
            if (TextUtils.isEmpty(type) || "2G".equals(type)) {
                HaLogger.debug(TAG, "checkToReportAll newModeWithIllegalNetWorkType=" + type
                    + ",isFromMonitor=" + isFromMonitor);
                return false;
            }
            HaLogger.info(TAG, "checkToReportAll newModeWithSatisfyNetWorkType=" + type
                + ",isFromMonitor=" + isFromMonitor);
            DataManager.getInstance().setForceReport(force);
            ReportDispatcher.getInstance().report("", "", true, true,
                "monitor");
            SignNewModeStore.onReported("sign_v2_1");
            return true;
        }
        if (!newMode && SignOldModeStore.canReport("sign_v2_1")) {
            String type = NetworkTypeUtil.getNetworkType(SystemUtils.getContext());
            if (TextUtils.isEmpty(type) || "2G".equals(type)) {
                HaLogger.debug(TAG, "checkToReportAll oldModeWithIllegalNetWorkType=" + type
                    + ",isFromMonitor=" + isFromMonitor);
                return false;
            }
            HaLogger.info(TAG, "checkToReportAll oldModeWithSatisfyNetWorkType=" + type
                + ",isFromMonitor=" + isFromMonitor);
            DataManager.getInstance().setForceReport(force);
            ReportDispatcher.getInstance().report("", "", false, true,
                "monitor");
            SignOldModeStore.onReported("sign_v2_1");
            return true;
        }
        HaLogger.debug(TAG, "checkToReportAll notAbleWithMode=" + newMode
            + ",isFromMonitor=" + isFromMonitor);
        return false;
    }

    /**
     * Fallback that adds or removes a ProcessLifecycleOwner observer, to match started, when
     * activity callbacks cannot be registered. Any Throwable is caught, logged in desensitized
     * form, and turned into a false return.
     */
    private boolean checkToUpdateByLifecycle() {
        try {
            if (lifecycleObserver == null) {
                lifecycleObserver = new LifecycleObserver() {
                    // Process ON_STOP fires after the app's last visible activity stops, so it
                    // serves as the background signal in place of onActivityStopped.
                    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                    private void onAppBackground() {
                        HaLogger.debug(TAG, "onAppBackground");
                        backgroundToReport();
                    }

                    @OnLifecycleEvent(Lifecycle.Event.ON_START)
                    private void onAppForeground() {
                        HaLogger.debug(TAG, "onAppForeground");
                    }
                };
            }
            if (started) {
                lifecycleRegistered = true;
                ProcessLifecycleOwner.get().getLifecycle().addObserver((LifecycleObserver)lifecycleObserver);
            } else {
                lifecycleRegistered = false;
                ProcessLifecycleOwner.get().getLifecycle().removeObserver((LifecycleObserver)lifecycleObserver);
                retryCount = 0;
            }
            return true;
        } catch (Throwable failEx) {
            HaLogger.error(TAG, "checkToUpdateByLifecycle failEx=" + SystemUtils.getDesensitizedException(failEx));
        }
        return false;
    }

    /**
     * Brings the registration in line with started. Nothing happens when both flags are true or
     * both are false. The same test is repeated inside the posted task, because another call may
     * change the state before the task runs.
     */
    private synchronized void checkToUpdateLifecycleListener() {
        if ((started && lifecycleRegistered) || (!started && !lifecycleRegistered)) {
            return;
        }
        TaskExecutor.post(new ReportTask() {
            @Override
            public void run() {
                if ((started && lifecycleRegistered) || (!started && !lifecycleRegistered)) {
                    return;
                }
                Application application = SystemUtils.getApplication();
                if (application == null) {
                    // The first failure only logs and waits for the next broadcast to call this
                    // again. The count goes 0 to 1 on that first failure, and the move from 1 to 2
                    // on the next failure switches to the process observer.
                    retryCount++;
                    // application 多次获取不到时改用进程级生命周期监听
                    if (retryCount >= 2) {
                        HaLogger.warn(TAG, "checkToUpdateLifecycleListener application null,count="
                            + retryCount);
                        checkToUpdateByLifecycle();
                    } else {
                        HaLogger.debug(TAG, "checkToUpdateLifecycleListener application null,count="
                            + retryCount);
                    }
                    return;
                }
                if (started) {
                    lifecycleRegistered = true;
                    application.registerActivityLifecycleCallbacks(HaInnerStateMonitor.this);
                } else {
                    lifecycleRegistered = false;
                    application.unregisterActivityLifecycleCallbacks(HaInnerStateMonitor.this);
                    retryCount = 0;
                }
            }
        });
    }

    /**
     * Registers only once. A repeated call returns at once, and so does a call made before
     * SystemUtils has a context. In that second case started stays false, so a later call can
     * still succeed. started is set before checkToUpdateLifecycleListener runs, because that call
     * registers only when started is true and lifecycleRegistered is false.
     */
    public synchronized void start() {
        Context context = SystemUtils.getContext();
        HaLogger.debug(TAG, "start isStarted=" + started + ",isLifecycleRegister="
            + lifecycleRegistered + ",context=" + context);
        if (started || context == null) {
            return;
        }
        started = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        // The screen actions keep screenOn current. The time tick gives a check about once a
        // minute while the screen is on.
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(this, intentFilter);
        checkToUpdateLifecycleListener();
    }

}
