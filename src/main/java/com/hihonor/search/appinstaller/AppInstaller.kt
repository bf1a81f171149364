/*
 * Wraps an installer proxy and a download-task store, forwarding their interfaces by delegation,
 * and reacts to page lifecycle and install events. The constructor starts collectors on an IO
 * scope: a final install result calls onInstall with the package name or onInstallFailed with a
 * localized message, and package added or removed broadcasts are only logged. Resuming the page
 * launches installIdleApps and installApp concurrently, and stopping it marks the page inactive.
 * The helpers expose an app's state as a flow, start an install, or open an installed app through
 * its launch intent.
 */
package com.hihonor.search.appinstaller

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.hihonor.search.R
import com.hihonor.search.liveeventbus.createEventBusFlow
import com.hihonor.search.utils.LogUtils

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import unnamed.ActivityLauncher
import unnamed.AppContextHolder2
import unnamed.AppInstallerFactory
import unnamed.InstallerType
import unnamed.PackageUtils
import unnamed.IAppInstallerProxy
import unnamed.IDownloadTaskSp

class AppInstaller(
    val appInstallerProxy: IAppInstallerProxy,
    iDownloadTaskSp: IDownloadTaskSp,
) : IAppInstallerProxy by appInstallerProxy, IDownloadTaskSp by iDownloadTaskSp, DefaultLifecycleObserver {

    /**
     * SupervisorJob keeps one failed collector or launch from cancelling the others, and the
     * handler logs the message of any uncaught exception.
     */
    val scope = CoroutineScope(
        SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
            LogUtils.i("AppInstaller", "coroutine exception: ${throwable.message}")
        } + Dispatchers.IO
    )

    init {
        //安装事件总线
        createEventBusFlow<FinalInstallResult>(FINAL_INSTALL_RESULT).onEach {
            if (it.success) {
                onInstall(it.pkgName)
            } else {
                onInstallFailed(AppContextHolder2.getApplication().resources.getString(R.string.hn_install_failed))
            }
        }.launchIn(scope)
        createEventBusFlow<Any>(Intent.ACTION_PACKAGE_ADDED).onEach {
            LogUtils.d("AppInstaller", "NEW_INSTALL $it")
        }.launchIn(scope)
        createEventBusFlow<Any>(Intent.ACTION_PACKAGE_REMOVED).onEach {
            LogUtils.d("AppInstaller", "REMOVED_INSTALL $it")
        }.launchIn(scope)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        LogUtils.i("AppInstaller", "onPagePause")
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        LogUtils.i("AppInstaller", "onPageResume")
        // The two launches are separate so that a failure or a long wait in one does not hold up
        // the other.
        scope.launch {
            installIdleApps()
        }
        scope.launch {
            installApp()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        LogUtils.i("AppInstaller", "onPageStop")
        setPageActive(false)
    }

    /** The state of [pkgName] and each state reported for it afterwards (observeAppState as a flow). */
    fun stateFlow(pkgName: String?): Flow<AppState> = flow { observeAppState(pkgName, this) }

    /** Starts the download-install of the app that [state] names (AppInstallButton's click). */
    suspend fun start(state: AppState) {
        startInstall(state.pkgName, emptyMap(), "", "")
    }

    /** Opens the installed app [pkgName] from [activity] through its launch intent. */
    fun openApp(activity: Activity, pkgName: String) {
        val intent = activity.packageManager.getLaunchIntentForPackage(pkgName)
        // A null intent means the package has no launchable activity or is not installed, so the
        // call logs and does nothing.
        if (intent == null) {
            LogUtils.i("AppInstaller", "openApp: no launch intent for $pkgName")
            return
        }
        ActivityLauncher.startActivity(intent, activity, null)
    }

    companion object {
        /**
         * A feed app card's click: opens [pkgName] through its launch intent when it is installed,
         * otherwise starts its download-install through the primary installer.
         */
        suspend fun installOrOpen(context: Context, pkgName: String) {
            // The installed check picks the path: an installed app is opened and the installer is
            // never touched.
            if (PackageUtils.isPackageInstalled(pkgName)) {
                val intent = context.packageManager.getLaunchIntentForPackage(pkgName)
                if (intent == null) {
                    LogUtils.i("AppInstaller", "installOrOpen: no launch intent for $pkgName")
                    return
                }
                // Needed because the context may not be an Activity, and starting an activity from
                // a non-Activity context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ActivityLauncher.startActivity(intent, context, null)
            } else {
                AppInstallerFactory.get(InstallerType.PRIMARY).startInstall(pkgName, emptyMap(), "", "")
            }
        }
    }
}
