/*
 * For each registered package, an installed app sets its state flow to Install.Success with its
 * version code and launch flag. An uninstalled app in the Success state is reset to Init. Any
 * other state of an uninstalled app is left as it is.
 */
package unnamed

import com.hihonor.search.appinstaller.Init
import com.hihonor.search.appinstaller.Install

/**
 * 根据应用安装状态更新对应的状态流
 */
private suspend fun SearchAppInstallManager.updateInstallStates() {
    appCallbacks.forEach { (pkgName, stateFlow) ->
        val isInstalled = isAppInstalledInternal(pkgName, null)
        val currentState = stateFlow.value
        if (isInstalled) {
            // 应用已安装，更新为成功状态
            stateFlow.value = Install.Success(
                pkgName,
                PackageUtils.getVersionCode(pkgName),
                PackageUtils.canLaunchWithMeta(pkgName)
            )
        } else if (currentState is Install.Success) {
            // 未安装且当前为成功状态时，重置为初始状态
            stateFlow.value = Init(pkgName)
        }
    }
}
