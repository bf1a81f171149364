/*
 * Sets up the search app process. attachBaseContext records the start time, puts the application
 * into AppContextHolder2 and starts class and layout preloading. onCreate then converts old
 * preference data while the startup count is not yet positive, and sets up area, privacy, child
 * mode, tracking, ad and push services before launching background startup coroutines.
 * AppContextHolder2 must be filled before init reads it, and onCreate relies on it throughout. The
 * companion's handleDownloadState turns a download state into stored flags, a recent-files list,
 * an APK install call or a message on the top activity, and keeps the snackbar it shows in the
 * snackBar field.
 */
package com.hihonor.search

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings

import androidx.annotation.Keep
import androidx.lifecycle.ProcessLifecycleOwner

import com.hihonor.feed.ui.newsdetailpage.NewsDetailWebViewPool
import com.hihonor.search.feature.mainpage.life.exposure.AppStatusExposureCenter
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.view.MySwipeRefreshLayout
import com.hihonor.search.feature.privacyprotocol.area.AreaInfoList
import com.hihonor.search.feature.privacyprotocol.area.SigningArea
import com.hihonor.search.feature.web.presentation.page.dldmanager.DldManagerActivity
import com.hihonor.search.filedld.entity.Complete
import com.hihonor.search.filedld.entity.DldState
import com.hihonor.search.filedld.entity.Fail
import com.hihonor.search.filedld.entity.Success
import com.hihonor.search.filedld.entity.Waiting
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.hihonor.servicecore.utils.config.init
import com.hihonor.uikit.hnsnackbar.widget.HnSnackBar
import com.hihonor.uikit.phone.hwprogressbar.widget.HwProgressBar
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types

import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

import unnamed.ActivityLifecycleTracker
import unnamed.ActivityStack
import unnamed.AnalyticsHolder
import unnamed.AppContextHolder2
import unnamed.AppCoroutineScope
import unnamed.AppLog
import unnamed.AppSearchHelper
import unnamed.AppStartupCoroutine
import unnamed.AreaConfig
import unnamed.AreaControl
import unnamed.AsyncLayoutLoader
import unnamed.BackgroundScope
import unnamed.CacheUtils
import unnamed.ThemeQueryLambda
import unnamed.ConfigController
import unnamed.ConfigTask
import unnamed.CoroutineErrorHandler
import unnamed.CoroutineLauncher
import unnamed.DelayedLaunchTask
import unnamed.DeviceHelperDelegate
import unnamed.DeviceUtil2
import unnamed.DockingInfoManager
import unnamed.EventDispatchObserver
import unnamed.FileDldTaskUseCase
import unnamed.HonorAdSdk
import unnamed.ImageLoader
import unnamed.IoDispatchBlock
import unnamed.IoDispatcher
import unnamed.LayoutCallback
import unnamed.LocalUriModelLoader
import unnamed.MagicCompactInitializer
import unnamed.MoshiHolder
import unnamed.MultiModeContentObserver
import unnamed.PreloadClassesTask
import unnamed.PrefsHolder
import com.hihonor.search.feature.privacyprotocol.presentation.PrivacyControlManager as PrivacyAgreement
import unnamed.PrivacyControlManager
import unnamed.PushManager
import unnamed.ScreenUtils
import unnamed.SearchAppAction
import unnamed.SearchCallbackHandler
import unnamed.SearchViewFactory
import unnamed.HostHolder
import unnamed.SpUtils
import unnamed.StartupFlags
import unnamed.StartupTime
import unnamed.ThemeHelper
import unnamed.TrackerComponent
import unnamed.Tracking
import unnamed.ViewHolderFactory
import unnamed.WallpaperHelper
import unnamed.WallpaperSource
import unnamed.launchSafely

@NBSInstrumented
class HnSearchApplication : Application() {

    /**
     * The last snackbar created by handleDownloadState. It is kept so that a new one is made only
     * when this one is not on screen.
     */
    @JvmField
    var snackBar: HnSnackBar? = null

    /**
     * Created on first access only. getComponent forces its creation, and onCreate hands the
     * result to the tracker.
     */
    @JvmField
    val componentLazy: Lazy<TrackerComponent> = lazy { TrackerComponent() }

    fun getComponent(): TrackerComponent = componentLazy.value

    /**
     * Runs before onCreate. The start time is taken after super.attachBaseContext. The application
     * is stored in AppContextHolder2 before init, which reads it back through getApplication().
     */
    override fun attachBaseContext(base: Context) {
        NBSAppInstrumentation.attachBaseContextBeginIns(base)
        super.attachBaseContext(base)
        StartupTime.startTime = SystemClock.elapsedRealtime()
        AppContextHolder2.application = this
        MagicCompactInitializer.init(this)
        init(AppContextHolder2.getApplication(), "com.hihonor.search.BuildConfig")
        ScreenUtils.setScreenFlag(false)
        // Reading static fields loads these classes ahead of their first use.
        try {
            val progressBarField = HwProgressBar::class.java
            val swipeLayoutField = MySwipeRefreshLayout.Companion
        } catch (e: Exception) {
            LogUtils.e("App", "preload class")
        }
        // Starts an asynchronous layout inflation for the name BaseActivity during startup. The
        // empty tag is set inside apply before inflate is called.
        AsyncLayoutLoader().apply {
            tag = ""
        }.inflate(SearchViewFactory(0), 1, "BaseActivity")
        // Further class preloading runs on the IO dispatcher, so it does not hold up the rest of
        // attachBaseContext on the main thread.
        CoroutineLauncher.launch(AppCoroutineScope, IoDispatcher.INSTANCE, null, PreloadClassesTask(base, null), 2)

        NBSAppInstrumentation.attachBaseContextEndIns()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val hwtSuffix = ThemeHelper.getHwtSuffix()
        LogUtils.i(
            "HnThemeHlp", "onConfigurationChanged: " +
                (ThemeHelper.iconThemeName + "--->" + hwtSuffix + " " + newConfig)
        )
        // The theme query is launched on the IO dispatcher rather than run on the main thread that
        // delivers configuration changes.
        CoroutineLauncher.launch(AppCoroutineScope, IoDispatcher.INSTANCE, null, ThemeQueryLambda(2, null), 2)
        // Only devices with isPadFlag set refresh their wallpaper, and they use the vertical fold
        // screen source.
        if (DeviceUtil2.isPadFlag) {
            WallpaperHelper.refreshWallpaper(WallpaperSource.VERTICAL_FOLD_SCREEN)
        }
    }

    override fun onCreate() {
        NBSAppInstrumentation.applicationCreateBeginIns()
        // The theme change is applied before super.onCreate, and isAppCreated is set before any
        // other startup work.
        DeviceHelperDelegate.instance.changeHwcTheme(this)
        super.onCreate()
        LogUtils.i("App", "onCreate T6_ APP_ON_CREATE")
        AppContextHolder2.isAppCreated = true
        AppLog.preInit(this)

        // The conversion below runs only while StartupFlags.startupCount is zero or negative. Each
        // block checks for its key first, so a key that has already been moved is skipped.
        if (StartupFlags.startupCount <= 0) {
            // Move flags kept in the old preference file into the current one.
            if (SpUtils.contains(AppContextHolder2.getContext(), "setting_save_file", "welcome_page_agree")) {
                // The value is read before the old key is removed. It is then written under the
                // same name into app_sp_file.
                val welcomePageAgree = SpUtils.getBoolean(AppContextHolder2.getContext(), "welcome_page_agree")
                SpUtils.remove(AppContextHolder2.getContext(), "welcome_page_agree")
                SpUtils.putBoolean(AppContextHolder2.getContext(), "app_sp_file", "welcome_page_agree", welcomePageAgree)
            }
            if (SpUtils.contains(AppContextHolder2.getContext(), "setting_save_file", "notify_search_status")) {
                val notifySearchStatus = SpUtils.getBoolean(AppContextHolder2.getContext(), "notify_search_status")
                SpUtils.remove(AppContextHolder2.getContext(), "notify_search_status")
                SpUtils.putBoolean(AppContextHolder2.getContext(), "app_sp_file", "notify_search_status", notifySearchStatus)
            }
            // Convert the old signature map into the area config.
            if (SpUtils.contains(AppContextHolder2.getContext(), "app_sp_file", "key_user_signature")) {
                // The issue country is stored as lastCountry and then read back. A null country is
                // passed to parseRegionCode as an empty string.
                val areaInfoList = AreaConfig.getAreaInfoList()
                areaInfoList.lastCountry = AreaControl.getIssueCountry()
                val lastCountry = AreaConfig.getAreaInfoList().lastCountry
                val signingArea = AreaControl.parseRegionCode(lastCountry ?: "")
                val signature = SpUtils.getString(AppContextHolder2.getContext(), "app_sp_file", "key_user_signature", "")
                @Suppress("UNCHECKED_CAST")
                val signatureMap: Map<String, SigningArea>? = if (!signature.isBlank()) {
                    val type: ParameterizedType =
                        Types.newParameterizedType(Map::class.java, String::class.java, SigningArea::class.java)
                    (MoshiHolder.fromJson(signature, type) as Map<String, SigningArea>?) ?: LinkedHashMap()
                } else {
                    null
                }
                if (signatureMap != null) {
                    // Each entry fills its matching dr field, and only the entry whose key equals
                    // the signing area saves the agreement tag. Example: with signingArea DR3 and
                    // keys DR1 and DR3, both dr1 and dr3 are stored, but the tag is saved only
                    // from dr3.
                    for ((key, value) in signatureMap) {
                        when (key) {
                            "DR1" -> {
                                AreaConfig.getAreaInfoList().dr1 = AreaConfig.toAreaInfo(value)
                                if (signingArea == "DR1") {
                                    PrivacyAgreement.SingletonHolder.instance.saveAmsAgreementTag(
                                        AreaConfig.getAreaInfoList().dr1?.sinInfo?.isWelcomePage ?: false
                                    )
                                }
                            }
                            "DR2" -> {
                                AreaConfig.getAreaInfoList().dr2 = AreaConfig.toAreaInfo(value)
                                if (signingArea == "DR2") {
                                    PrivacyAgreement.SingletonHolder.instance.saveAmsAgreementTag(
                                        AreaConfig.getAreaInfoList().dr2?.sinInfo?.isWelcomePage ?: false
                                    )
                                }
                            }
                            "DR3" -> {
                                AreaConfig.getAreaInfoList().dr3 = AreaConfig.toAreaInfo(value)
                                if (signingArea == "DR3") {
                                    PrivacyAgreement.SingletonHolder.instance.saveAmsAgreementTag(
                                        AreaConfig.getAreaInfoList().dr3?.sinInfo?.isWelcomePage ?: false
                                    )
                                }
                            }
                            "DR4" -> {
                                AreaConfig.getAreaInfoList().dr4 = AreaConfig.toAreaInfo(value)
                                if (signingArea == "DR4") {
                                    PrivacyAgreement.SingletonHolder.instance.saveAmsAgreementTag(
                                        AreaConfig.getAreaInfoList().dr4?.sinInfo?.isWelcomePage ?: false
                                    )
                                }
                            }
                            else -> {
                                // Any key other than DR1 to DR4 lands in dr5, so when there are
                                // several such keys the last one iterated wins. The tag is saved
                                // here only when the signing area is none of DR1 to DR4, for
                                // example a signing area of DR5 with key DR5.
                                AreaConfig.getAreaInfoList().dr5 = AreaConfig.toAreaInfo(value)
                                if (!setOf("DR1", "DR2", "DR3", "DR4").contains(signingArea)) {
                                    PrivacyAgreement.SingletonHolder.instance.saveAmsAgreementTag(
                                        AreaConfig.getAreaInfoList().dr5?.sinInfo?.isWelcomePage ?: false
                                    )
                                }
                            }
                        }
                    }
                }
                val context = AppContextHolder2.getContext()
                try {
                    // The old key is removed even if it held a blank or unparsable value. A
                    // failure here is only logged, so the area config is still written below.
                    context.getSharedPreferences("app_sp_file", Context.MODE_PRIVATE).edit().remove("key_user_signature").apply()
                } catch (e: Throwable) {
                    LogUtils.e("SharePrefUtil", "delete error:$e")
                }
                val areaPrefs = AreaConfig
                val adapter: JsonAdapter<AreaInfoList> = MoshiHolder.moshi.adapter(AreaInfoList::class.java)
                // The whole area list, including the fields filled above, is serialised with Moshi
                // and stored under key_area_config. A null JSON result is stored as an empty
                // string.
                val areaJson = adapter.toJson(AreaConfig.getAreaInfoList())
                areaPrefs.put("key_area_config", areaJson ?: "")
            }
        }
        // Called after the conversion block, so any converted area config has already been stored
        // when this runs.
        AreaControl.initArea(PrivacyControlManager.isPrivacySigned())

        // Register the child mode observer once.
        val userModeManager = HostHolder.instance
        LogUtils.i("SearchCommonMgr", "registerUserModeChangeObserver, isRegister: ${userModeManager.hasLoaded}")
        // hasLoaded prevents a second registration. The observer is created only when none exists
        // and is reused otherwise.
        if (!userModeManager.hasLoaded) {
            if (userModeManager.state == null) {
                LogUtils.i("SearchCommonMgr", "init ContentObserver")
                // The handler uses the main looper, so observer callbacks arrive on the main
                // thread.
                userModeManager.state =
                    MultiModeContentObserver(userModeManager, Handler(Looper.getMainLooper()), 2)
            }
            val observer = userModeManager.state
            if (observer != null) {
                // hasLoaded is set only when an observer exists. The registration passes true, so
                // changes to URIs below childmode_status also notify the observer.
                userModeManager.hasLoaded = true
                AppContextHolder2.getContext().contentResolver
                    .registerContentObserver(Settings.Secure.getUriFor("childmode_status"), true, observer)
            }
        }
        AppContextHolder2.getApplication().registerActivityLifecycleCallbacks(ActivityLifecycleTracker.INSTANCE)
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationObserver())
        LiveEventBus.get(ViewHolderFactory::class.java).observeForever(EventDispatchObserver(2))
        LocalUriModelLoader.factory = ConfigTask(ThemeHelper.instance, 6)
        AppStatusExposureCenter()
        val analyticsHolder = AnalyticsHolder.instance
        // getConfigs is called twice. Its second component is a plugin config and its third is a
        // switch listener, and each is added only when it is not null.
        val pluginConfig = analyticsHolder.getConfigs().second
        if (pluginConfig != null) {
            ConfigController.pluginConfigs.add(pluginConfig)
        }
        val switchListener = analyticsHolder.getConfigs().third
        if (switchListener != null) {
            ConfigController.switchListeners.add(switchListener)
        }
        // The main startup coroutine runs on the IO dispatcher and receives the application.
        CoroutineLauncher.launch(AppCoroutineScope, IoDispatcher.INSTANCE, null, AppStartupCoroutine(this, null), 2)
        // Push and docking info start only when the privacy agreement is signed. Otherwise this
        // process skips them.
        if (PrivacyControlManager.isPrivacySigned()) {
            PushManager.initialize(false)
            DockingInfoManager.instance.update(null, null)
        }
        HonorAdSdk.canUseCheck = SearchAppAction(this, 2)
        HonorAdSdk.init(this)
        val tracker = Tracking.tracker
        // The component and all tracker callbacks are set before tracker.init. getComponent
        // creates the lazy component here if nothing has created it yet.
        tracker.component = getComponent()
        tracker.onAction = SearchAppAction(this, 0)
        tracker.delayTask = SearchCallbackHandler(4)
        tracker.onSecondAction = SearchAppAction(this, 1)
        tracker.extraParamsProvider = LayoutCallback(this, 3)
        tracker.init()

        AppSearchHelper.reportLifecycle("appOnCreate", null, null, null, null, null, null)

        // A SupervisorJob keeps one failing child from cancelling the others in this scope. The
        // error handler receives uncaught exceptions from its launches.
        val scope = CoroutineScope(
            SupervisorJob()
                .plus(IoDispatcher.INSTANCE)
                .plus(CoroutineErrorHandler(2))
        )

        scope.launch { DelayedLaunchTask(scope, this@HnSearchApplication).invoke() }
        AppCoroutineScope.launchSafely { IoDispatchBlock().dispatch() }
        ImageLoader.handler = SearchCallbackHandler(5)
        LogUtils.i("BusinessLogic", "init")
        LogUtils.i("SearchPerf", "SearchPerf App onCreate:")
        NBSAppInstrumentation.applicationCreateEndIns()
    }

    /**
     * TRIM_MEMORY_BACKGROUND and the higher levels, such as MODERATE and COMPLETE, destroy every
     * pooled web view. UI_HIDDEN and the running levels are below it and keep the pool.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            LogUtils.i("App", "onTrimMemory: trim memory background, release webView cache")
            NewsDetailWebViewPool.getInstance().destroyAllWebView()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        suspend fun handleDownloadState(app: HnSearchApplication, state: DldState) {
            if (state is Waiting) {
                // Remember the interruption so it can be reported later.
                PrefsHolder.INSTANCE.putValue("key_notify_dld_interrupted", true)
                return
            }
            // Only Complete states go further. Any other state apart from Waiting is ignored.
            if (state !is Complete) return

            // Fail to get file size, delete the task.
            if (state is Fail.NoFileSize) {
                // The task is deleted before any activity check, so this also happens for
                // background downloads.
                val fileDldTaskUseCase = FileDldTaskUseCase(BackgroundScope())
                fileDldTaskUseCase.deleteFileDldTasks(listOf(state.taskId))
            }
            val activity = ActivityStack.getTopActivity()
            // A null top activity also passes the DldManagerActivity check, so successful
            // background downloads are recorded as well.
            if (state is Success && activity !is DldManagerActivity) {
                val fileInfo = JSONObject().apply {
                    put("path", state.filePath)
                    put("fileType", "file")
                }
                PrefsHolder.INSTANCE.apply {
                    // Worked example: a blank stored value becomes [], and one success turns it
                    // into a one-element array holding the path and fileType file. Later successes
                    // append to that same array.
                    var recentFIleInfo = getRecentDownloadFileInfo().takeIf {
                        !it.isBlank()
                    } ?: "[]"
                    val jar = JSONArray(recentFIleInfo)
                    jar.put(fileInfo)
                    recentFIleInfo = jar.toString()
                    putValue("key_recent_download_file_info", recentFIleInfo)
                }
            }

            // Background download. Show notification.
            if (activity == null) {
                // With no activity on top, a successful download only sets a flag, and a failed
                // one stores nothing.
                if (state.success) {
                    PrefsHolder.INSTANCE.putValue("key_notify_dld_success", true)
                }
                return
            }
            if (state is Success && state.isApk) {
                // The APK install starts from the top activity, even when it is
                // DldManagerActivity, because the early return for that activity comes below.
                AppLog.installApk(activity, state.filePath)
                Tracking.tracker.report(
                    "881301010023",
                    mapOf("install_status" to "2"),
                )
            }
            if (activity is DldManagerActivity) return

            // Front download. Show snackBar.
            val decorView = activity.window.peekDecorView() ?: return
            val message = if (state.success) {
                activity.getString(R.string.dld_manager_success)
            } else {
                activity.getString(R.string.dld_manager_fail)
            }
            // HomeActivity shows the message itself, and the shared snackBar is left untouched.
            if (activity is HomeActivity) {
                activity.showSnackBar(message)
                return
            }
            // A new snackbar is made only when none is stored or the stored one is not shown.
            // While one is visible, a later result is not displayed. The snackbar's action opens
            // the download manager.
            if (app.snackBar?.isShown != true) {
                app.snackBar = HnSnackBar.make(decorView, message, -1)
                    .setFirstAction(
                        activity.getString(R.string.dld_manager_check),
                        { CacheUtils.startDldManager(activity, null) }
                    )
                app.snackBar?.show()
            }
        }

        @Keep
        private var isAppInForeground = false

        @JvmStatic
        fun setAppInForeground(isForeground: Boolean) {
            isAppInForeground = isForeground
        }
    }
}
