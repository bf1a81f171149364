/*
 * Asks getAppShelfStatuses for the given packages under a logged 2000 ms timeout, then returns
 * only the names of packages reported online; a null result becomes a failure.
 */
package unnamed

import com.hihonor.dlinstall.AppShelfStatus

suspend fun SearchAppInstallManager.queryAppStates(packageList: List<String>): ResultValue<List<String>> {
    val installedApps = stateHolder.runWithTimeoutLogged(
        "getAppShelfStatuses",
        2000L,
    ) {
        getAppShelfStatuses(packageList)
    }
    return if (installedApps == null) {
        ResultValue.failure(Throwable("getAppShelfStatuses failed"))
    } else {
        ResultValue.success(installedApps.filter { it.isOnline }.map { it.packageName })
    }
}
