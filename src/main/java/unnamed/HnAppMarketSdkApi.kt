/*
 * Wraps the app-market download and install SDK: it reads an app's SDK state, maps it to the
 * app-side AppState model, and builds download tasks that carry report URLs and ad data. Calls
 * that may block inside the SDK go through createTimeoutTaskAsync, which runs them on the shared
 * pool and returns null once their time limit passes. getAppState chains two steps: getAppStatus
 * does a timed lookup that falls back to DINoneState, and createAppStateBySdkState turns that
 * result into a Download or Install state.
 */
package unnamed

import com.hihonor.dlinstall.DownloadInstallClient
import com.hihonor.dlinstall.DownloadInstallTask
import com.hihonor.dlinstall.report.DlInstallReportConfig
import com.hihonor.dlinstall.state.DIDownloadPausedState
import com.hihonor.dlinstall.state.DIDownloadSuccessState
import com.hihonor.dlinstall.state.DIDownloadingState
import com.hihonor.dlinstall.state.DIInstallingState
import com.hihonor.dlinstall.state.DINoneState
import com.hihonor.dlinstall.state.DIState
import com.hihonor.dlinstall.state.DIWaitingState
import com.hihonor.search.appinstaller.AppState
import com.hihonor.search.appinstaller.Download
import com.hihonor.search.appinstaller.Install
import com.hihonor.search.appinstaller.entity.AdAppReport
import com.hihonor.search.appinstaller.entity.AppInfo
import com.hihonor.search.appinstaller.entity.ReportUrlConfig
import com.hihonor.search.utils.LogUtils
import com.hihonor.servicecore.utils.AppUtils
import java.net.URLEncoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HnAppMarketSdkApi {
    /**
     * Cached pool shared by every createTimeoutTaskAsync call; it starts a new thread whenever no
     * idle one is free, so a hung SDK call does not hold up later calls.
     */
    val executor: ExecutorService = Executors.newCachedThreadPool(NamedThreadFactory3("HnSDKPool"))

    suspend fun getAppInfo(pkgName: String): AppInfo {
        // Runs the market query on the IO dispatcher; the caller suspends until it returns.
        val appInfo = withContext(Dispatchers.IO) { AppMarketInfoQuery(pkgName, this@HnAppMarketSdkApi).invokeSuspend() }
        return appInfo
    }

    /** The market's agreement signing status; null on a timeout or failure (AppMarketInfoQuery's check). */
    suspend fun getAgreementSigningStatus(): Boolean? =
        createTimeoutTaskAsync("getAgreementSigningStatus", 2000L) {
            // Runs on the SDK pool with a 2000 ms limit.
            DownloadInstallClient.checkMarketAgreementSigningStatus(AppContextHolder2.getContext())
        }

    /**
     * getAppStatus never returns null, so the mapping step always gets a state, at worst
     * DINoneState.
     */
    suspend fun getAppState(pkgName: String, callBy: String): AppState {
        val sdkState = getAppStatus(pkgName)
        LogUtils.i("HnAppMarketSdkApi", "getAppState callBy=$callBy $pkgName $sdkState")
        return createAppStateBySdkState(pkgName, sdkState, callBy)
    }

    /**
     * A taskType of 1 in any download or waiting state, a null state, and any unlisted state all
     * fall back to the lookup object built with 0. An installing state ignores taskType. For
     * example, a downloading state with taskType 0, currSize 30 and totalSize 120 gives
     * Download.InProgress(pkgName, 25, false).
     */
    fun createAppStateBySdkState(
        pkgName: String,
        sdkState: DIState?,
        callBy: String
    ): AppState {
        // Fallback used when the SDK state does not describe a download of its own
        val lookup = SdkStateLookup(pkgName, 0)
        val state: AppState = if (sdkState is DIDownloadingState) {
            if (sdkState.taskType == 1) {
                lookup() as AppState
            } else {
                Download.InProgress(
                    pkgName,
                    toPercent(sdkState.currSize, sdkState.totalSize),
                    false
                )
            }
        } else if (sdkState is DIDownloadPausedState) {
            if (sdkState.taskType == 1) {
                lookup() as AppState
            } else {
                Download.Paused(pkgName, toPercent(sdkState.currSize, sdkState.totalSize))
            }
        } else if (sdkState is DIDownloadSuccessState) {
            if (sdkState.taskType == 1) {
                lookup() as AppState
            } else {
                Download.Success(pkgName)
            }
        } else if (sdkState is DIWaitingState) {
            if (sdkState.taskType == 1) {
                lookup() as AppState
            } else if (sdkState.state == 0) {
                Download.WaitingForExecution(
                    pkgName,
                    toPercent(sdkState.currSize, sdkState.totalSize)
                )
            } else {
                Download.WaitingForWifi(
                    pkgName,
                    toPercent(sdkState.currSize, sdkState.totalSize)
                )
            }
        } else if (sdkState is DIInstallingState) {
            Install.InProgress(pkgName)
        } else {
            lookup() as AppState
        }
        LogUtils.i("HnAppMarketSdkApi", "createAppStateBySdkState $callBy $sdkState->$state")
        return state
    }

    /**
     * Float division; a total of 0 or less gives 0 rather than NaN or infinity; 30 of 120 gives 25.
     */
    fun toPercent(currSize: Long, totalSize: Long) = if (totalSize > 0) (currSize / totalSize.toFloat() * 100).toInt() else 0

    /**
     * With a null url, each report URL passed to the builder is null. A null channel becomes -1
     * and a null subChannel becomes "".
     */
    fun createTask(
        pkgName: String, url: ReportUrlConfig?, channel: Int?, subChannel: String?,
        adAppReport: AdAppReport?, isReserve: Boolean?, isWifiRequired: Boolean,
    ): DownloadInstallTask {
        val reportConfig = DlInstallReportConfig.Builder()
            .addClickReportUrl(url?.click)
            .addDownloadStartReportUrl(url?.downloadStart)
            .addDownloadSuccessReportUrl(url?.downloadSuccess)
            .addDownloadFailReportUrl(url?.downloadFail)
            .addInstallStartReportUrl(url?.installStart)
            .addInstallSuccessReportUrl(url?.installSuccess)
            .addInstallFailReportUrl(url?.installFail)
            .build()

        // The URL-encoded extra JSON appears only in the log below; setExtraJson further down
        // receives the raw value.
        val extraJson: String? = adAppReport?.extraJson?.let {
            URLEncoder.encode(it, "utf-8")
        }

        LogUtils.longLog("HnAppMarketSdkApi",
            "createTask",
            "$pkgName $isReserve, ch:$channel, subCh:$subChannel, report:$adAppReport, wifiRequired:$isWifiRequired, url:$url ,extraJson$extraJson",
            true
        )
        // The task is built with the holder's app context and this app's version code as the
        // caller version, and dialog tips are always on.
        return DownloadInstallClient.newTaskBuilder(AppContextHolder2.getContext(), pkgName)
            .setWifiRequired(isWifiRequired)
            .setUseDialogTip(true)
            .setCallerApkVer(AppUtils.APP_VERSION_CODE.toString())
            .setChannel(channel ?: -1)
            .setSubChannel(subChannel ?: "")
            .setAdAppReport(adAppReport?.let {
                // Copies each field of the app-side report into the SDK's own AdAppReport class; a
                // null adAppReport passes null to the builder.
                com.hihonor.dlinstall.ability.syncapp.AdAppReport().apply {
                    setAdId(it.adId)
                    setAdType(it.adType)
                    setAdRequestId(it.adRequestId)
                    setMediaId(it.mediaId)
                    setMediaRequestId(it.mediaRequestId)
                    setAdUnitId(it.adUnitId)
                    setExtraJson(it.extraJson)
                    setChannelInfo(it.channelInfo)
                }
            })
            .setReportConfig(reportConfig)
            .build()
    }

    suspend fun getAppStatus(pkgName: String): DIState {
        // A null result, whether from a timeout, a failure or the lookup itself, becomes
        // DINoneState for the package.
        return (createTimeoutTaskAsync("getAppStatus", 2000L, SdkStateLookup(pkgName, 1)) as DIState?)
            .apply {
                LogUtils.i("HnAppMarketSdkApi", "getAppStatus $pkgName $this")
            } ?: DINoneState(pkgName)
    }

    /**
     * Runs [task] on the SDK pool and waits at most [timeoutMs]; a timeout or a failure gives null
     * (logged under [name]).
     */
    suspend fun <T> createTimeoutTaskAsync(name: String, timeoutMs: Long, task: () -> T): T? =
        withContext(Dispatchers.IO) {
            // future.get blocks this IO thread for at most timeoutMs while the task runs on the
            // pool.
            val future = executor.submit<T> { task() }
            try {
                future.get(timeoutMs, TimeUnit.MILLISECONDS)
            } catch (e: TimeoutException) {
                // cancel(true) interrupts the worker, so a result that arrives late is dropped and
                // the caller gets null.
                future.cancel(true)
                LogUtils.i("HnAppMarketSdkApi", "$name timeout")
                null
            } catch (e: Exception) {
                LogUtils.i("HnAppMarketSdkApi", "$name failed: ${e.message}")
                null
            }
        }
}
