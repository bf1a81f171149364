/*
 * Switches app-wide state as the process moves between foreground and background. On stop it
 * unregisters the home-key receiver, marks the downloader as backgrounded and, on API 35 and
 * above, schedules up to three expedited KeepAliveService jobs; on resume it cancels those jobs by
 * the same ids and registers the receiver again. Pause and resume pair up around
 * NetworkStateManager.job and AdTrackerHub.cache: pause may stop the network check and starts the
 * cache, while resume cancels the cache and launches a fresh check. The receiver slot
 * LifeEventActivity.sharedHelper.config is null whenever no receiver is held, and both sides read
 * it to decide whether to act.
 */
package com.hihonor.search

import com.hihonor.search.base.listener.NetworkStateManager

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.Dispatchers
import com.hihonor.search.filedld.core.KeepAliveService
import com.hihonor.search.utils.LogUtils
import unnamed.ActivityHandler
import unnamed.AdTrackerHub
import unnamed.AiCapability
import unnamed.AppContextHolder2
import unnamed.AppCoroutineScope
import unnamed.BackgroundNotifier
import unnamed.ConnectionChecker
import unnamed.CoroutineLauncher
import unnamed.FeatureGate
import unnamed.HomeKeyReceiver
import unnamed.KeepAliveUtil
import unnamed.LifeEventActivity
import unnamed.NetStateCheckBlock
import unnamed.PlatformBuilders
import unnamed.PredicateAdapter
import unnamed.PrivacyControlManager
import unnamed.PrefsHolder
import unnamed.QueueItemFilter
import unnamed.ReceiverCompat
import unnamed.SatisfactionSurveyHelper
import unnamed.SearchCallbackHandler
import unnamed.TrackingController

/**
 * App生命周期观察者
 */
class ApplicationObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackground() {
        BackgroundNotifier.dispatch(null)
        LogUtils.i("LifeEventActivity", "unRegisterHomeReceiver")
        val registration = LifeEventActivity.sharedHelper
        val context = AppContextHolder2.getContext()
        val receiver = registration.config
        // A receiver is unregistered only if one is stored. The finally block clears the slot even
        // when unregisterReceiver throws, so the next resume() sees null and registers a new
        // HomeKeyReceiver instead of keeping a stale reference.
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver)
            } catch (e: Throwable) {
                LogUtils.e("HomeReceiver", "unRegisterHomeReceiver", e)
            } finally {
                registration.config = null
            }
        }
        PrefsHolder.INSTANCE.putValue("key_notify_dld_success", false)
        val downloadManager = ActivityHandler.INSTANCE.helper
        // resume() sets this back to false, so the downloader's flag follows the ON_STOP/ON_RESUME
        // pairing.
        downloadManager.isInBackground = true
        val sdkInt = Build.VERSION.SDK_INT
        LogUtils.i("FileDownloader", "sdkInit=$sdkInt")
        // Each keep-alive block has its own runCatching. A JobScheduler failure in one is only
        // logged, and the later blocks and setAppInForeground(false) still run.
        runCatching {
            // Keep the process alive only while a download is still running
            // The same API level as the other two keep-alive jobs below.
            if (sdkInt >= 35) {
                val tasks = downloadManager.getAllDownloadInfos()
                // A job is scheduled only if at least one download has supportsResume set. Its id
                // is serverPort, which is the same id resume() cancels.
                if (tasks.any { it.supportsResume }) {
                    val info = PlatformBuilders.expedite(
                        JobInfo.Builder(
                            downloadManager.serverPort,
                            ComponentName(AppContextHolder2.getContext(), KeepAliveService::class.java)
                        )
                    ).build()
                    (downloadManager.lazyHelper.value as JobScheduler?)?.schedule(info)
                }
            }
        }.onFailure {
            LogUtils.e("FileDownloader", "keep alive", it)
        }
        runCatching {
            LogUtils.i("AiSoBgKeeper", "keep bg")
            // Job id 10011 is paired with the cancellation done by KeepAliveUtil.cancelKeepAlive() in
            // resume(). Each keep-alive job uses its own id, so scheduling one never replaces
            // another.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && KeepAliveUtil.keepAliveEnabled) {
                val info = PlatformBuilders.expedite(
                    JobInfo.Builder(10011, ComponentName(AppContextHolder2.getContext(), KeepAliveService::class.java))
                ).build()
                (KeepAliveUtil.jobScheduler.value as JobScheduler?)?.schedule(info)
            }
        }.onFailure {
            LogUtils.e("AiSoBgKeeper", "keep alive", it)
        }
        runCatching {
            LogUtils.i("SatisfactionSurveyHelper", "keep bg")
            // Job 10012 is scheduled only while SatisfactionSurveyHelper.needKeep is true, and
            // resume() cancels it by that id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && SatisfactionSurveyHelper.needKeep) {
                val info = PlatformBuilders.expedite(
                    JobInfo.Builder(10012, ComponentName(AppContextHolder2.getContext(), KeepAliveService::class.java))
                ).build()
                (SatisfactionSurveyHelper.jobScheduler.value as JobScheduler?)?.schedule(info)
            }
        }.onFailure {
            LogUtils.e("SatisfactionSurveyHelper", "keep alive", it)
        }
        // The foreground flag is cleared only after the receiver and the job steps have finished.
        HnSearchApplication.setAppInForeground(false)
        LogUtils.i("App", "onAppBackground")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForeground() {
        // ON_START and ON_STOP are the only events that change HnSearchApplication's foreground
        // flag.
        HnSearchApplication.setAppInForeground(true)
        LogUtils.i("App", "onAppForeground")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        // With isDelay true, the check job and the network registration are left running through
        // the pause. Otherwise the job is cancelled first, and its exception is caught so that
        // unregister still runs.
        val isDelay = NetworkStateManager.isDelay
        LogUtils.i("NetStateMgr", "onPause isDelay: $isDelay")
        if (!isDelay) {
            try {
                NetworkStateManager.job?.cancel(null)
            } catch (e: Exception) {
                LogUtils.e("NetStateMgr", "closeJob", e)
            }
            // The safe cast passes null to unregister when the service is missing or of another
            // type, rather than throwing.
            val systemService = AppContextHolder2.getContext().getSystemService("connectivity")
            NetworkStateManager.unregister(systemService as? ConnectivityManager)
        }
        AdTrackerHub.cache.start()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        // Wall-clock milliseconds of the latest resume, stored before any other work.
        TrackingController.lastResumeTime = System.currentTimeMillis()
        try {
            LogUtils.i("NetStateMgr", "onResume")
            // Any previous check job is cancelled before a new one is stored. Repeated resumes
            // therefore leave at most one job referenced by NetworkStateManager.job.
            try {
                NetworkStateManager.job?.cancel(null)
            } catch (e: Exception) {
                LogUtils.e("NetStateMgr", "closeJob", e)
            }
            // The outer catch logs any Throwable from cancelling or launching, so the download,
            // receiver and keep-alive steps below still run.
            NetworkStateManager.job = CoroutineLauncher.launch(
                AppCoroutineScope,
                Dispatchers.Default,
                null,
                NetStateCheckBlock(2, null),
                2
            )
        } catch (e: Throwable) {
            LogUtils.e("NetStateMgr", "onResume", e)
        }
        val downloadManager = ActivityHandler.INSTANCE.helper
        downloadManager.isInBackground = false
        // This cancels the download keep-alive job scheduled in onAppBackground under the
        // serverPort id. JobScheduler.cancel does nothing if no job with that id is pending.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            runCatching {
                (downloadManager.lazyHelper.value as JobScheduler?)?.cancel(downloadManager.serverPort)
            }.onFailure {
                LogUtils.e("FileDownloader", "keep alive cancel", it)
            }
        }
        // With the agreement signed and personalised recommendation on, the connection mode is
        // set again as on consent (AgreementActivity): 1 with the AI capability, 3 without.
        if (PrivacyControlManager.isPrivacySigned()) {
            // If the agreement is unsigned or personalised recommendation is off, setMode is not
            // called and the previous mode stays.
            if (FeatureGate.isRecommendPersonalised()) {
                if (AiCapability.isEnabled()) {
                    ConnectionChecker.setMode(1)
                } else {
                    ConnectionChecker.setMode(3)
                }
            }
        }
        // This reverses what pause() started: the cache is cancelled, initialized goes back to
        // false, and queue items matched by QueueItemFilter(1) are removed.
        AdTrackerHub.cache.cancel()
        AdTrackerHub.initialized.set(false)
        val taskQueue = AdTrackerHub.scheduler.taskQueue
        val queue = taskQueue.queue
        val filter = QueueItemFilter(1)
        queue.removeIf(PredicateAdapter(10, filter))
        val token = taskQueue.pendingToken
        if (token != null) {
            // The token is detached from the queue before it is flagged cancelled, so the queue
            // keeps no reference to a cancelled token.
            taskQueue.pendingToken = null
            token.cancelled = true
        }
        val registration = LifeEventActivity.sharedHelper
        val context = AppContextHolder2.getContext()
        val callback = SearchCallbackHandler(7)
        LogUtils.i("HomeReceiver", "registerHomeReceiver ${registration.config == null}")
        // A receiver is registered only while the slot is empty, so repeated resumes without a
        // stop in between never register a second one. The CLOSE_SYSTEM_DIALOGS filter is given
        // priority 1000.
        if (registration.config == null) {
            registration.config = HomeKeyReceiver(callback, 8)
            val filter = IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS")
            filter.priority = 1000
            try {
                ReceiverCompat.registerReceiverCompat(context, registration.config, filter, null, null, 2)
            } catch (e: Throwable) {
                LogUtils.e("HomeReceiver", "registerHomeReceiver Exception", e)
            }
        }
        // This cancels job 10011 from onAppBackground. Job 10012 is cancelled only on API 35 and
        // above, the same level at which it was scheduled.
        KeepAliveUtil.cancelKeepAlive()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            runCatching {
                LogUtils.i("SatisfactionSurveyHelper", "cancel keep")
                (SatisfactionSurveyHelper.jobScheduler.value as JobScheduler?)?.cancel(10012)
            }.onFailure {
                LogUtils.e("SatisfactionSurveyHelper", "keep alive cancel", it)
            }
        }
    }
}
