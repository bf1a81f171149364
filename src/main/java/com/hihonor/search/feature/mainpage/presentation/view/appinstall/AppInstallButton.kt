/*
 * A download and install button view that shows the state of one package and reacts to taps. It
 * collects a state flow, or a preorder flow, from the AppInstaller picked by the install proxy.
 * setAppState turns each AppState into text, progress, enabled flags, visibility and a ButtonState
 * published on btnStateFlow. workMode picks the behaviour: DEFAULT_MODE follows download and
 * install state, mode 1 shows the reservation style from the preorder flow, and mode 2 shows a
 * fixed open button. Clicks go through handleClick, which may start a download, open the app or
 * only emit on the item-click flow, and then reports a click-type string. Collection starts on
 * attach, or when pkgName or workMode change while attached; detaching cancels running coroutines
 * and onDestroy cancels the whole scope.
 */
package com.hihonor.search.feature.mainpage.presentation.view.appinstall

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Toast
import androidx.core.content.withStyledAttributes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.hihonor.search.R
import com.hihonor.search.appinstaller.AppInstaller
import com.hihonor.search.appinstaller.AppState
import com.hihonor.search.appinstaller.Download
import com.hihonor.search.appinstaller.Init
import com.hihonor.search.appinstaller.Install
import com.hihonor.search.appinstaller.AlreadyInstallState as InstalledState
import com.hihonor.search.appinstaller.None
import com.hihonor.search.appinstaller.NotOnline
import com.hihonor.search.appinstaller.ProgressState as ProcessingState
import com.hihonor.search.appinstaller.DownloadResult as ResultState
import com.hihonor.search.appinstaller.DownloadCommand as StartableState
import com.hihonor.search.base.listener.NetworkStateManager
import com.hihonor.search.feature.mainpage.data.remote.model.PackageStrategy
import com.hihonor.search.feature.mainpage.domain.logic.business.db.entity.ViewAttr
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.ProgressButtonCover
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import unnamed.ActivityStack
import unnamed.AppInstallerFactory
import unnamed.AppJumpUtils
import unnamed.ButtonState
import unnamed.ContextUtils
import unnamed.CoroutineErrorHandler
import unnamed.DirectAdJumpCallback
import unnamed.DirectAdJumpParams
import unnamed.DownloadingButtonState
import unnamed.InstallButtonState
import unnamed.InstallerType
import unnamed.InstallingButtonState
import unnamed.NoneButtonState
import unnamed.OpenButtonState
import unnamed.PackageUtils
import unnamed.PausedButtonState
import unnamed.ReservationButtonState
import unnamed.ReservedButtonState
import unnamed.ToastUtils2
import unnamed.UpdateButtonState
import unnamed.ViewClickListener
import unnamed.WaitingButtonState

/**
 * The view is its own coroutine scope, so collections and click handling live and die with it;
 * onDestroy only runs if the view is added to a lifecycle as an observer.
 */
@NBSInstrumented
open class AppInstallButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : ProgressButtonCover(
    context,
    attrs,
), CoroutineScope, DefaultLifecycleObserver {

    companion object {
        /**
         * 正常下载与安装节点
         */
        const val DEFAULT_MODE = 0

        private const val TAG = "AppInstallButton"

        /**
         * 当前网络是否已连接
         */
        @JvmStatic
        fun isNetworkConnected(): Boolean {
            return NetworkStateManager.isConnected()
        }
    }

    /**
     * 安装器
     */
    lateinit var installer: AppInstaller

    /**
     * App实际AppState状态
     */
    private var appState: AppState = None

    /**
     * None状态的默认Visibility，initialVisibility
     */
    var defVisibility: Int = GONE

    /**
     * 获取点击流，即Button被点击
     */
    private val clickEventMutable = MutableSharedFlow<Any>()
    /**
     * handleClick emits the returned click-type string here. The backing flow has no replay or
     * buffer, so an emit waits for current collectors, and a value sent with no collector is lost.
     */
    val clickEventFlow: SharedFlow<Any> = clickEventMutable.asSharedFlow()

    /**
     * 条目点击流
     */
    val itemClickMutable = MutableSharedFlow<Any>()
    /**
     * Carries Activity-to-params pairs from handleClick's click action; the backing flow is public
     * and unbuffered, so the startable branch, which awaits the emit, suspends until every
     * collector has taken the pair.
     */
    val itemClickFlow: SharedFlow<Any> = itemClickMutable.asSharedFlow()

    /**
     * Button样式状态
     */
    private val btnStateMutable = MutableStateFlow<ButtonState>(NoneButtonState)
    /**
     * Backed by a StateFlow, so a new collector gets the current ButtonState at once, and an equal
     * value set twice is not emitted again.
     */
    val btnStateFlow: SharedFlow<ButtonState> = btnStateMutable.asSharedFlow()

    internal var moduleName = ""
    internal var appType = ""
    /**
     * When false, startDownload refuses to begin an Init, failed-result or updatable download off
     * Wi-Fi; handleClick's mobile-data toast and its downloadingOnMobile check also read it.
     */
    private var allowDldWhenMonet = true

    /**
     * 0 tracks install state, 1 the preorder flow, 2 a fixed open button; setWorkMode also resets
     * state, jobs and style, while assigning the field alone does none of that.
     */
    internal var workMode: Int = DEFAULT_MODE

    /**
     * 下载内容属于Ad时为true，其他场景为false
     */
    @JvmField
    internal var directAdApp: Boolean = false

    /**
     * 直达广告跳转参数
     */
    internal var directAdJumpParams: DirectAdJumpParams? = null

    /**
     * 是否已预约
     */
    @JvmField
    var preOrdered = false

    /**
     * 包策略，含目标版本区间
     */
    internal var pkgStrategy: PackageStrategy? = null

    /**
     * Setting a package drops the state to None at once, so the previous package's text is not
     * left showing. In DEFAULT_MODE on an attached button it then restarts collection with force,
     * which cancels the old package's job.
     */
    var pkgName: String? = null
        set(value) {
            field = value
            appState = None
            btnStateMutable.value = NoneButtonState
            if (workMode == DEFAULT_MODE && attachedToWindow) {
                collectState(value, true)
            }
        }

    /**
     * 进度文字大小资源id
     */
    private var percentageTextSizeResId: Int = 0

    /**
     * handleClick copies these with a click_type entry before it starts a download, and
     * onButtonClick passes a copy of them as the click params.
     */
    internal var dldParams: Map<String, Any>? = null

    /**
     * The most width the button may take while a card binds it; null (what the cards set) leaves
     * the button's own width.
     */
    @set:JvmName("btnMaxWidthValue")
    var btnMaxWidth: Int? = null

    private var fileSize: Long? = null

    /**
     * Written by the attach and detach callbacks; the pkgName and workMode setters read it to
     * decide whether to start collecting right away.
     */
    @Volatile
    private var attachedToWindow = false

    /**
     * elapsedRealtime of the last toast shown, for showToast's 2000 ms throttle.
     */
    private var lastToastTime: Long = 0

    /**
     * 查询应用状态信息
     */
    private var collectStateJob: Job? = null

    /**
     * 监听预约状态
     */
    private var collectPreorderJob: Job? = null

    /**
     * 安装代理，InstallProxy
     */
    private var installProxy = 0

    /**
     * 是否自动启动下载与安装状态监听
     */
    var autoCollectState = false

    /**
     * 是否自动设置Button隐藏显示，即根据传入的AppState是None还是非None
     */
    var autoSetVisibility = true

    /**
     * Defaults to -1 from the attribute read in init. isUpdatable only compares versions when it
     * is above 0, and setAppState disables a non-launchable Install.Success whose version reaches
     * it.
     */
    var targetVersion = 0
        set(value) {
            field = value
        }

    private var btnInstallText: String? = null

    init {
        // Reads the styleable attributes by index. setWorkMode runs here while attachedToWindow is
        // still false, so it only sets style and visibility and starts no collection; that matters
        // because installer is assigned only afterwards, by setInstallProxy.
        context.withStyledAttributes(attrs, R.styleable.AppInstallButton) {
            moduleName = getString(5).orEmpty()
            appType = getString(0).orEmpty()
            installProxy = getInt(4, 0)
            autoCollectState = getBoolean(1, false)
            autoSetVisibility = getBoolean(2, true)
            targetVersion = getInt(7, -1)
            btnInstallText = getString(3)
            setWorkMode(getInt(8, DEFAULT_MODE))
            setPercentageTextSizeResId(getResourceId(6, 0))
        }
        setInstallProxy(installProxy)
        //设置Button点击效果
        setOnClickListener(ViewClickListener(this, 7))
    }

    /**
     * Initialized after the init block in declaration order, so nothing in init may launch a
     * coroutine. SupervisorJob keeps one failed child from cancelling the others.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + CoroutineErrorHandler(25) + Dispatchers.Main

    /**
     * Returns the progress carried by the four Download states that have one, and 0 for every
     * other state, None included.
     */
    private fun getCurrentProgress(): Int {
        return when (val it = appState) {
            is Download.InProgress -> it.progress
            is Download.Paused -> it.progress
            is Download.WaitingForExecution -> it.progress
            is Download.WaitingForWifi -> it.progress
            else -> 0
        }
    }

    /**
     * A custom text from the attribute or from setBtnInstallText wins over the default install
     * string.
     */
    private fun getInstallText() =
        btnInstallText ?: getStringById(R.string.app_install)

    /**
     * true shows the reserved text and disables the button, its progress bar and its percentage,
     * so it takes no clicks; false shows the reservation text, enabled. The published ButtonState
     * follows the same flag.
     */
    private fun setPreorderStyle(preOrdered: Boolean) {
        val text = getStringById(
            if (preOrdered) R.string.app_reserved else R.string.app_reservation,
        )
        setIdleText(text)
        isEnabled = !preOrdered
        progressBar.isEnabled = !preOrdered
        percentage.isEnabled = !preOrdered
        btnStateMutable.value = if (preOrdered) ReservedButtonState else ReservationButtonState
    }

    /**
     * Starts one coroutine that follows the installer's preorder flow for pkgName and restyles on
     * each value. A blank name does nothing. An active job is kept unless force is true, in which
     * case it is cancelled and replaced. collectLatest drops a value still being handled when a
     * newer one arrives.
     */
    fun collectPreorderStatus(pkgName: String?, force: Boolean) {
        if (pkgName.isNullOrBlank()) {
            LogUtils.w(TAG, "collectPreorderStatus pkgName isNullOrBlank")
            return
        }
        if (collectPreorderJob?.isActive == true && !force) {
            LogUtils.i(TAG, "collectPreorderStatus isActive")
            return
        }
        collectPreorderJob?.cancel()

        collectPreorderJob = launch {
            installer.preorderStateFlow(pkgName).collectLatest {
                // 是否已预约
                preOrdered = it
                setPreorderStyle(it)
            }
        }
    }

    /**
     * Same guard and replace rules as collectPreorderStatus, but each AppState goes to
     * setAppState. onAttachedToWindow calls it unforced; the pkgName and workMode setters call it
     * forced.
     */
    fun collectState(pkgName: String?, force: Boolean) {
        if (pkgName.isNullOrBlank()) {
            LogUtils.w(TAG, "collectState pkgName isNullOrBlank")
            return
        }
        if (collectStateJob?.isActive == true && !force) {
            LogUtils.i(TAG, "collectStateJob isActive")
            return
        }
        collectStateJob?.cancel()

        collectStateJob = launch {
            installer.stateFlow(pkgName).collectLatest {
                setAppState(it)
            }
        }
    }

    /**
     * Modes 1 and 2 ignore the state. Otherwise startable states give continue (Paused), update or
     * install styles, and other states give continue (WaitingForWifi), progress, update or open
     * for installed apps, or the default. Example: in mode 0, Download.Paused gives ContinueStyle
     * even when an update would apply, because it is matched before the update check.
     */
    fun createStateStyle(state: AppState): ButtonStyle {
        return when (workMode) {
            1 -> PreorderStyle()
            2 -> OpenStyle(None)
            else -> {
                if (state is StartableState) {
                    when (state) {
                        is Download.Paused -> ContinueStyle(state)
                        else -> {
                            if (isUpdatable(state)) {
                                UpdateStyle(state)
                            } else {
                                InstallStyle(state)
                            }
                        }
                    }
                } else {
                    when (state) {
                        is Download.WaitingForWifi -> ContinueStyle(state)
                        is ProcessingState -> ProgressStyle(state)
                        is InstalledState -> {
                            if (isUpdatable(state, state.version)) {
                                UpdateStyle(state)
                            } else {
                                OpenStyle(state)
                            }
                        }
                        else -> DefaultStyle(state)
                    }
                }
            }
        }
    }

    fun getStringById(resId: Int): String = context.getString(resId)

    /**
     * True only for a non-ad app whose state is a result other than Success or
     * Fail.AlreadyInstall, with targetVersion above 0 and an installed version from 1 to
     * targetVersion - 1. version, when given, replaces the PackageUtils lookup. Example: with
     * targetVersion 120 and installed 100, no strategy gives true, and ranges [90,110] and
     * [200,300] give true through the first range. Installed 0 or 120 gives false.
     */
    fun isUpdatable(state: AppState, version: Int? = null): Boolean {
        if (!directAdApp && state is ResultState && state !is Download.Success && state !is Download.Fail.AlreadyInstall && targetVersion > 0) {
            val installedVersion = version ?: PackageUtils.getVersionCode(state.pkgName)
            val targetVersion = targetVersion
            return if (installedVersion in 1..<targetVersion) {
                // With no strategy, any lower installed version counts as updatable.
                val strategy = pkgStrategy ?: return true
                val infos = strategy.targetVersionInfos
                // 未配置版本区间时均可更新
                if (infos.isNullOrEmpty()) {
                    true
                } else {
                    infos.any { info ->
                        val start = info.start
                        val end = info.end
                        // A range with a null end point never matches; the version is widened to
                        // Long to compare against the bounds.
                        start != null && end != null && installedVersion.toLong() in start..end
                    }
                }
            } else {
                false
            }
        }
        return false
    }

    /**
     * 点击后，返回用于埋点的点击类型
     */
    suspend fun handleClick(
        it: Activity,
        params: LinkedHashMap<String, Any>,
        pageId: Int,
        modelReport: Boolean,
    ): String {
        // Stays "0" for Install.Success, which only opens the app.
        var clickType = "0"
        // Some branches launch this so handleClick does not wait for collectors; the startable
        // branch awaits it.
        val clickAction: suspend () -> Unit = {
            itemClickMutable.emit(it to params)
        }
        val defaultType = if (modelReport) "50" else "9"
        // A local copy, so smart casts hold and a state change during the suspending calls below
        // does not change which branch ran.
        val appState = appState
        when {
            appState is Download.WaitingForWifi -> {
                launch { clickAction() }
                clickType = defaultType
            }

            // keepSize is true when bit 4 of pageId is set; for example, pageId 6 gives 6 and 4 =
            // 4. With keepSize and a connection the download is started here; otherwise only the
            // item click is emitted.
            appState is StartableState || isUpdatable(appState) -> {
                val keepSize = (pageId and 4) != 0
                val available = installer.appInstallerProxy.canDownload()
                if (keepSize && isNetworkConnected()) {
                    // Writes the clickType current at this point ("0", or "51" for model reports)
                    // into a copy of dldParams; a null dldParams stays null.
                    dldParams = dldParams?.toMutableMap()?.also { map ->
                        if (modelReport) {
                            clickType = "51"
                        }
                        map["click_type"] = clickType
                    }
                    if (available) {
                        // The toast shows only when the proxy allows downloads, the network type
                        // is mobile, and either mobile downloads are allowed or the state is
                        // Paused.
                        if (NetworkStateManager.isMobile(NetworkStateManager.getNetworkType()) &&
                            (allowDldWhenMonet || appState is Download.Paused)
                        ) {
                            withContext(Dispatchers.Main) {
                                showToast(R.string.app_mobile_data_download)
                            }
                        }
                        // Runs whether or not the toast showed; startDownload applies its own
                        // Wi-Fi rule.
                        startDownload(appState)
                    }
                }
                // 移动网络下已开始下载时不再执行点击动作
                val downloadingOnMobile = available && keepSize && isNetworkConnected() &&
                    !NetworkStateManager.isWifi(NetworkStateManager.getNetworkType()) &&
                    (allowDldWhenMonet || appState is Download.Paused)
                // downloadingOnMobile repeats the start conditions with a non-Wi-Fi check. When it
                // holds, the item click is skipped; otherwise the click is emitted and awaited.
                if (!downloadingOnMobile) {
                    clickAction()
                }
                clickType = defaultType
                // Without keepSize or an allowed download, the type stays defaultType. Otherwise,
                // checked in this order: updatable gives "35", Paused "36", model reports "48",
                // and the rest "34".
                if (keepSize && available) {
                    clickType = when {
                        isUpdatable(appState) -> "35"
                        appState is Download.Paused -> "36"
                        modelReport -> "48"
                        else -> "34"
                    }
                }
            }

            appState is Download.InProgress || appState is Install.InProgress -> {
                launch { clickAction() }
                clickType = defaultType
            }

            // Opens the installed app; no item click is emitted and the click type stays "0".
            appState is Install.Success -> {
                pkgName?.let { name -> jumpToApp(name) }
            }

            else -> {
                launch { clickAction() }
                // In mode 1, with bit 8 of pageId set and no reservation yet, the type is "49" or
                // "37". For example, pageId 12 passes the bit test and pageId 4 does not.
                clickType = if (workMode == 1 && (pageId and 8) != 0 && !preOrdered) {
                    if (modelReport) "49" else "37"
                } else {
                    defaultType
                }
            }
        }
        val reportType = clickType
        // Emitted in its own coroutine so the return does not wait for click-flow collectors;
        // reportType is a val snapshot for the lambda.
        launch { clickEventMutable.emit(reportType) }
        return clickType
    }

    /**
     * The button's own click (ViewClickListener index 7): handles it from the button's activity with
     * its download params; the holders act on the click and item flows it emits.
     */
    fun onButtonClick() {
        val activity = ContextUtils.findActivity(context) ?: return
        // pageId 0 leaves keepSize false, so on a startable state this path emits the item click
        // without starting a download.
        launch { handleClick(activity, LinkedHashMap(dldParams.orEmpty()), 0, false) }
    }

    /**
     * Ad apps open through the deep link in directAdJumpParams, with DirectAdJumpCallback as
     * success and failure handlers; other apps are opened by the installer for the found activity.
     * Without an activity nothing happens.
     */
    fun jumpToApp(pkgName: String) {
        val activity = ContextUtils.findActivity(context) ?: return
        if (directAdApp) {
            // The ViewAttr tag is read under the params' tagId, or under the view id when params
            // are null, before the null-params check returns.
            val tagId = directAdJumpParams?.tagId ?: id
            val tag = getTag(tagId) as? ViewAttr
            val params = directAdJumpParams ?: let {
                LogUtils.i(TAG, "directAdJumpParams is null")
                return
            }
            val failed = DirectAdJumpCallback(this, params, tag)
            // An invalid deep link calls the failure callback directly instead of trying the jump.
            if (!AppJumpUtils.isDeepLinkValid(params.deeplink, params.parseData)) {
                LogUtils.i(TAG, "jumpDirectAdApp deeplink is invalid")
                failed.invoke()
                return
            }
            AppJumpUtils.jumpByDeepLink(
                context,
                deepLink = params.deeplink,
                newTask = true,
                fromAd = true,
                parseData = params.parseData,
                success = DirectAdJumpCallback(this, tag, params),
                failed = failed,
            )
        } else {
            AppJumpUtils.launchOnView(this) {
                installer.openApp(activity, pkgName)
            }
        }
    }

    /**
     * A null result restyles without a toast or a proxy update; true or false picks the success or
     * failure text. isSucceed alone decides the reserved flag and the style.
     */
    fun showPreorderResult(result: Boolean?, isSucceed: Boolean) {
        if (moduleName.isBlank()) {
            LogUtils.w(TAG, "moduleName or appType is blank")
        }
        // setWorkMode(1) resets state, cancels the state job and styles with the old preOrdered
        // value, so the style is set again after preOrdered is updated.
        setWorkMode(1)
        preOrdered = isSucceed
        if (autoSetVisibility) {
            visibility = View.VISIBLE
        }
        setPreorderStyle(isSucceed)
        result ?: return
        val strResId = if (result) {
            R.string.app_preorder_success
        } else {
            R.string.app_preorder_fail
        }
        val text = resources.getString(strResId)
        ToastUtils2.show(Toast.LENGTH_SHORT, text)
        // The proxy is told the new reservation state only when a package is set.
        pkgName?.let {
            installer.appInstallerProxy.changePreorderState(it, isSucceed)
        }
    }

    /**
     * startRealDownload
     */
    fun startDownload(appState: AppState) {
        // Off Wi-Fi with allowDldWhenMonet false, Init, unsuccessful-result and updatable states
        // are not started; other states still reach installer.start.
        if (!allowDldWhenMonet && !NetworkStateManager.isWifi(NetworkStateManager.getNetworkType()) &&
            (appState is Init || (appState is ResultState && !appState.success) || isUpdatable(appState))
        ) {
            LogUtils.i(TAG, "startDldWhenMonet=false")
            return
        }
        val startAction: suspend () -> Unit = {
            installer.start(appState)
        }
        // Runs in this view's scope, so detaching cancels a start that is still running.
        launch {
            startAction()
        }
    }

    /**
     * Dropped when no activity is in the foreground, or when within 2000 ms of the last toast
     * shown; a dropped call does not move lastToastTime. Example: after a toast at 10 000 ms, a
     * call at 11 500 ms is skipped and one at 12 100 ms shows.
     */
    fun showToast(stringResId: Int) {
        if (ActivityStack.foregroundActivities.isEmpty()) {
            LogUtils.i(TAG, "toastLimit app background")
            return
        }
        val curTime = SystemClock.elapsedRealtime()
        if (curTime - lastToastTime < 2000) {
            return
        }
        lastToastTime = curTime
        ToastUtils2.show(Toast.LENGTH_SHORT, resources.getString(stringResId))
    }

    final override fun onAttachedToWindow() {
        attachedToWindow = true
        super.onAttachedToWindow()
        val pkgName = pkgName
        val workMode = workMode
        // An unforced start keeps a job that is still active; mode 2 starts nothing.
        if (autoCollectState) {
            if (workMode == 1) {
                collectPreorderStatus(pkgName, false)
            } else if (workMode == DEFAULT_MODE) {
                collectState(pkgName, false)
            }
        }
    }

    /**
     * Cancels the scope's SupervisorJob itself, so later launch calls on this view start already
     * cancelled and no collection can begin again.
     */
    final override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        LogUtils.i(TAG, "onDestroy")
        cancel()
    }

    final override fun onDetachedFromWindow() {
        attachedToWindow = false
        super.onDetachedFromWindow()
        // Only the children are cancelled; the scope stays usable, so a later attach can collect
        // again.
        coroutineContext.cancelChildren()
    }

    /**
     * Speaks the new text when the button holds accessibility focus, so a focused screen-reader
     * user hears the state change.
     */
    override fun setIdleText(text: String) {
        super.setIdleText(text)
        if (isAccessibilityFocused) {
            // 主动播报
            announceForAccessibility(text)
        }
    }

    final override fun onInitializeAccessibilityEvent(event: AccessibilityEvent?) {
        super.onInitializeAccessibilityEvent(event)
        // 内容描述以%结尾时清空，不播报进度百分比
        if (event?.eventType == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED &&
            event.contentChangeTypes == AccessibilityEvent.CONTENT_CHANGE_TYPE_CONTENT_DESCRIPTION
        ) {
            // Applies only to window-content-changed events whose change type is exactly the
            // description change; for example, "45%" is cleared and "Install" is kept.
            if (event.contentDescription.toString().endsWith("%")) {
                event.contentDescription = ""
            }
        }
    }

    /**
     * Returning false stops a ProgressBar child's content-changed events from being passed up, so
     * progress ticks are not announced; every other event takes the normal path.
     */
    final override fun onRequestSendAccessibilityEvent(child: View?, event: AccessibilityEvent?): Boolean {
        return if (event?.eventType == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED &&
            event.className.toString() == "android.widget.ProgressBar"
        ) {
            false
        } else {
            super.onRequestSendAccessibilityEvent(child, event)
        }
    }

    fun getAppState(): AppState {
        return this.appState
    }

    /**
     * Stores the state, then derives visibility, enabled flags, text and the published ButtonState
     * from it. The state collector calls it for each value, and it may also be called directly.
     */
    fun setAppState(appState: AppState) {
        if (moduleName.isBlank()) {
            LogUtils.w(TAG, "moduleName or appType is blank")
        }
        this.appState = appState
        if (autoSetVisibility) {
            // None uses defVisibility (GONE by default); every other state shows the button.
            visibility = if (appState is None) defVisibility else View.VISIBLE
        }
        resetUpdate()
        // Disabled while installing, at 100 % download progress, and when the app can't be
        // launched after an install or an already-installed failure. Example: Install.Success with
        // canLaunch false, version 3 and targetVersion 3 is disabled.
        val enabled = when {
            appState is Install.InProgress -> false
            appState is Download.InProgress && appState.progress >= 100 -> false
            appState is Install.Success && !appState.canLaunch && appState.version >= targetVersion -> false
            appState is Download.Fail.AlreadyInstall && !appState.canLaunch -> false
            else -> true
        }
        isEnabled = enabled
        progressBar.isEnabled = enabled
        percentage.isEnabled = enabled
        when (appState) {
            is NotOnline, is Init, is None -> {
                setIdleText(getInstallText())
                btnStateMutable.value = InstallButtonState
            }

            is Download -> {
                // Progress is set only for non-result downloads and successful results, so a
                // failed result leaves the bar as it was.
                if (appState !is ResultState || appState.success) {
                    setProgress(appState.progress)
                    incrementProgressBy(0)
                }
                when (appState) {
                    is Download.Paused -> {
                        setPauseText(getStringById(R.string.app_continue))
                        stop()
                        btnStateMutable.value = PausedButtonState
                        if (isAccessibilityFocused) {
                            announceForAccessibility(getStringById(R.string.app_continue))
                        }
                    }

                    is Download.WaitingForExecution, is Download.WaitingForWifi -> {
                        setPauseText(getStringById(R.string.app_wait))
                        stop()
                        btnStateMutable.value = WaitingButtonState
                        if (isAccessibilityFocused) {
                            announceForAccessibility(getStringById(R.string.app_wait))
                        }
                    }

                    is Download.Canceled -> {
                        // Reads the installed version: updatable shows update, any version above 0
                        // shows open, and none shows install.
                        val version = PackageUtils.getVersionCode(appState.pkgName)
                        if (isUpdatable(appState, version)) {
                            setIdleText(getStringById(R.string.app_update))
                            btnStateMutable.value = UpdateButtonState
                        } else if (version > 0) {
                            setIdleText(getStringById(R.string.search_recovery_app_open_btn))
                            btnStateMutable.value = OpenButtonState
                        } else {
                            setIdleText(getInstallText())
                            btnStateMutable.value = InstallButtonState
                        }
                    }

                    is Download.Fail -> {
                        // An updatable failure still shows update, with the generic failure toast.
                        // Otherwise NoEnoughSpace gets the lack-of-space toast, and AlreadyInstall
                        // shows open.
                        if (isUpdatable(appState)) {
                            setIdleText(getStringById(R.string.app_update))
                            btnStateMutable.value = UpdateButtonState
                            showToast(R.string.app_install_fail)
                        } else {
                            if (appState is Download.Fail.NoEnoughSpace) {
                                showToast(R.string.lack_of_space)
                            } else {
                                showToast(R.string.app_install_fail)
                            }
                            if (appState is Download.Fail.AlreadyInstall) {
                                setIdleText(getStringById(R.string.search_recovery_app_open_btn))
                                btnStateMutable.value = OpenButtonState
                            } else {
                                setIdleText(getInstallText())
                                btnStateMutable.value = InstallButtonState
                            }
                        }
                    }

                    else -> btnStateMutable.value = DownloadingButtonState
                }
            }

            is Install -> {
                when (appState) {
                    is Install.InProgress -> {
                        setIdleText(getStringById(R.string.app_installing))
                        btnStateMutable.value = InstallingButtonState
                    }

                    is Install.Success -> {
                        // Passes the installed version so the update check skips the PackageUtils
                        // lookup.
                        if (isUpdatable(appState, appState.version)) {
                            setIdleText(getStringById(R.string.app_update))
                            btnStateMutable.value = UpdateButtonState
                        } else {
                            setIdleText(getStringById(R.string.search_recovery_app_open_btn))
                            btnStateMutable.value = OpenButtonState
                        }
                    }

                    is Install.Fail -> {
                        if (isUpdatable(appState)) {
                            setIdleText(getStringById(R.string.app_update))
                            btnStateMutable.value = UpdateButtonState
                        } else {
                            setIdleText(getInstallText())
                            btnStateMutable.value = InstallButtonState
                        }
                        // Shown for every install failure, updatable or not, subject to
                        // showToast's throttle.
                        showToast(R.string.app_install_fail)
                    }
                }
            }

            else -> LogUtils.i(TAG, "unprocessed appState: $appState")
        }
    }

    fun getWorkMode(): Int {
        return workMode
    }

    fun getAppType(): String {
        return appType
    }

    fun setAppType(appType: String) {
        this.appType = appType
    }

    fun getModuleName(): String {
        return moduleName
    }

    fun setModuleName(moduleName: String) {
        this.moduleName = moduleName
    }

    fun setPkgStrategy(pkgStrategy: PackageStrategy?) {
        this.pkgStrategy = pkgStrategy
    }

    fun getPkgStrategy(): PackageStrategy? {
        return this.pkgStrategy
    }

    fun getDldParams(): Map<String, Any>? {
        return dldParams
    }

    fun setDldParams(value: Map<String, Any>?) {
        this.dldParams = value
    }

    /**
     * Switching mode always clears appState to None and publishes NoneButtonState first. Mode 1
     * restyles from preOrdered; mode 2 shows an enabled open button and turns autoCollectState
     * off, so later attaches collect nothing.
     */
    fun setWorkMode(workMode: Int) {
        this.workMode = workMode
        appState = None
        btnStateMutable.value = NoneButtonState
        when (workMode) {
            1 -> setPreorderStyle(preOrdered)
            2 -> {
                autoCollectState = false
                val text = getStringById(R.string.search_recovery_app_open_btn)
                setIdleText(text)
                isEnabled = true
                progressBar.isEnabled = true
                percentage.isEnabled = true
                btnStateMutable.value = OpenButtonState
            }
        }
        if (autoSetVisibility) {
            // DEFAULT_MODE falls back to defVisibility until a state arrives; modes 1 and 2 are
            // shown at once.
            visibility = if (workMode == DEFAULT_MODE) defVisibility else View.VISIBLE
        }
        // Jobs that don't belong to the new mode are cancelled; a matching job is replaced below
        // by a forced restart when the button is attached.
        if (workMode != DEFAULT_MODE) {
            collectStateJob?.cancel()
        }
        if (workMode != 1) {
            collectPreorderJob?.cancel()
        }
        if (autoCollectState && attachedToWindow) {
            if (workMode == DEFAULT_MODE) {
                collectState(pkgName, true)
            } else if (workMode == 1) {
                collectPreorderStatus(pkgName, true)
            }
        }
    }

    fun setPreOrdered(preOrdered: Boolean) {
        this.preOrdered = preOrdered
    }

    fun setInstallProxy(installProxy: Int) {
        this.installProxy = installProxy
        // installProxy 1 picks the SECONDARY installer and any other value PRIMARY; jobs already
        // collecting keep the previous installer's flow until they are restarted.
        installer = AppInstallerFactory.get(if (installProxy == 1) InstallerType.SECONDARY else InstallerType.PRIMARY)
    }

    fun getAttachedToWindow(): Boolean {
        return this.attachedToWindow
    }

    fun setAttachedToWindow(attachedToWindow: Boolean) {
        this.attachedToWindow = attachedToWindow
    }

    fun getBtnInstallText(): String? {
        return this.btnInstallText
    }

    fun setBtnInstallText(btnInstallText: String?) {
        this.btnInstallText = btnInstallText
    }

    /**
     * Caps the percentage view's width; null uses the ui_80_dip dimension.
     */
    fun setBtnMaxWidth(maxWidth: Int?) {
        percentage.setMaxWidth(
            maxWidth ?: context.resources.getDimensionPixelSize(R.dimen.ui_80_dip),
        )
    }

    fun setDirectAdApp(directAdApp: Boolean) {
        this.directAdApp = directAdApp
    }

    fun getDirectAdJumpParams(): DirectAdJumpParams? {
        return this.directAdJumpParams
    }

    fun setDirectAdJumpParams(directAdJumpParams: DirectAdJumpParams?) {
        this.directAdJumpParams = directAdJumpParams
    }

    fun getFileSize(): Long? {
        return this.fileSize
    }

    fun setFileSize(fileSize: Long?) {
        this.fileSize = fileSize
    }

    fun getAllowDldWhenMonet(): Boolean {
        return this.allowDldWhenMonet
    }

    fun setAllowDldWhenMonet(allowDldWhenMonet: Boolean) {
        this.allowDldWhenMonet = allowDldWhenMonet
    }

    fun getPercentageTextSizeResId(): Int {
        return this.percentageTextSizeResId
    }

    fun setPercentageTextSizeResId(value: Int) {
        this.percentageTextSizeResId = value
        // 0 means no resource and leaves the text size untouched; otherwise the dimension is
        // applied to the percentage view as its auto text size.
        if (value != 0) {
            percentage.setAutoTextSize(0, context.resources.getDimension(value))
        }
    }
}
