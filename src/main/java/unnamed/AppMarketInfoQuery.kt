/*
 * Answers, for one package name, what the app market knows about it and how far its download or
 * install has got, and returns an AppCheckInfo in every case. invokeSuspend runs its checks in a
 * fixed order and stops at the first failure with a matching error code: blank name, market client
 * not installed, agreement not signed, then no app info. Only after these pass does it read the
 * SDK state through the repository and map it to an AppState. It then uses both to work out the
 * size already obtained.
 */
package unnamed

import com.hihonor.dlinstall.DownloadInstallClient
import com.hihonor.dlinstall.clone.AppInfo
import com.hihonor.dlinstall.state.DIDownloadPausedState
import com.hihonor.dlinstall.state.DIDownloadSuccessState
import com.hihonor.dlinstall.state.DIDownloadingState
import com.hihonor.dlinstall.state.DIInstallingState
import com.hihonor.dlinstall.state.DIState
import com.hihonor.dlinstall.state.DIWaitingState
import com.hihonor.search.appinstaller.AppState
import com.hihonor.search.appinstaller.Download
import com.hihonor.search.appinstaller.Install
import com.hihonor.search.appinstaller.None
import com.hihonor.search.appinstaller.entity.AppInfo as AppCheckInfo
import com.hihonor.search.appinstaller.entity.ErrorCode
import com.hihonor.search.appinstaller.entity.ResultCode
import com.hihonor.search.utils.LogUtils

@Suppress("NestedBlockDepth")
class AppMarketInfoQuery(
    private val pkgName: String?,
    private val repository: HnAppMarketSdkApi
) {
    /**
     * Holds the total size parsed from the market info, or -1 if that text is not a number. It is
     * set on each call before the size logic reads it.
     */
    private var appSize: Long = 0L
    suspend fun invokeSuspend(): AppCheckInfo {
        if (pkgName.isNullOrBlank()) {
            LogUtils.i("HnAppMarketSdkApi", "pkgName isNullOrBlank")
            return AppCheckInfo(ErrorCode.CANNOT_FIND_SHOP, "", "", "", 0, 0, 0, "", "", None)
        }

        if (!PackageUtils.isPackageInstalled("com.hihonor.appmarket")) {
            LogUtils.i("HnAppMarketSdkApi", "shop client unavailable")
            return AppCheckInfo(ErrorCode.SHOP_CLIENT_UNAVAILABLE, pkgName, "", "", 0, 0, 0, "", "", None)
        }

        // The repository helper runs this with a 2000 ms limit. Comparing with true makes a null
        // result count the same as false.
        val isGranted = repository.createTimeoutTaskAsync("getAgreementSigningStatus", 2000L) {
            DownloadInstallClient.checkMarketAgreementSigningStatus(AppContextHolder2.getContext())
        } == true

        if (!isGranted) {
            LogUtils.i("HnAppMarketSdkApi", "getAgreementSigningStatus = $isGranted")
            return AppCheckInfo(ErrorCode.SIGNING_AGREEMENT_NOT_GRANTED, pkgName, "", "", 0, 0, 0, "", "", None)
        }

        // Only the first entry of the returned list is used, so a null or empty list gives
        // CANNOT_FIND_APP.
        val info: AppInfo? = repository.createTimeoutTaskAsync("getAppInfo", 2000L) {
            DownloadInstallClient.getAppInfo(AppContextHolder2.getContext(), listOf(pkgName))
        }?.firstOrNull()

        if (info == null) {
            return AppCheckInfo(ErrorCode.CANNOT_FIND_APP, pkgName, "", "", 0, 0, 0, "", "", None)
        }

        // For example "52428800" becomes 52428800, while "" or "12MB" becomes -1.
        appSize = info.appSize.toLongOrNull() ?: -1
        // 1.查是否正在下载中
        val diState: DIState = repository.getAppStatus(pkgName)
        val appState: AppState = repository.createAppStateBySdkState(pkgName, diState, "getAppInfo")
        // 2.计算已经下载的文件大小
        var currentSize = 0L
        // currentSize stays 0 unless the mapped state is Download or Install. The inner branches
        // read the raw SDK state for the byte count.
        when (appState) {
            is Download -> {
                when (diState) {
                    is DIDownloadingState -> {
                        // Tasks with taskType 1 keep currentSize at 0, here and in the paused,
                        // success and waiting branches.
                        if (diState.taskType != 1) {
                            currentSize = diState.currSize
                        }
                    }

                    is DIDownloadPausedState -> {
                        if (diState.taskType != 1) {
                            currentSize = diState.currSize
                        }
                    }

                    is DIDownloadSuccessState -> {
                        if (diState.taskType != 1) {
                            currentSize = appSize
                        }
                    }

                    is DIWaitingState -> {
                        if (diState.taskType != 1) {
                            currentSize = diState.currSize
                        }
                    }

                    is DIInstallingState -> {
                        // Installing counts as fully downloaded, whatever its taskType.
                        currentSize = appSize
                    }

                    else -> {}
                }
            }

            is Install -> {
                when (appState) {
                    is Install.Success -> {
                        // 查到了安装版本
                        val installedVersionCode = PackageUtils.getVersionCode(pkgName)
                        // With version 5 installed and market version 7, 5 is in 1..6, so
                        // currentSize stays 0. An installed version of 7 or more, or below 1,
                        // reports the full appSize.
                        if (installedVersionCode in 1..<info.versionCode) {
                            // 已安装旧版本
                        } else {
                            currentSize = appSize
                        }
                    }

                    else -> {
                        currentSize = appSize
                    }
                }
            }

            else -> {}
        }
        // A missing name, icon, version name or company becomes an empty string.
        val appCheckInfo = AppCheckInfo(
            ResultCode.SUCCESS,
            pkgName,
            info.appName ?: "",
            info.iconUrl ?: "",
            currentSize,
            appSize,
            info.versionCode,
            info.versionName ?: "",
            info.companyName ?: "",
            appState
        )
        return appCheckInfo
    }
}
