/*
 * Returns true only when the given state is Install.Success, or, when no state is given, the state
 * looked up for pkgName is.
 */
package unnamed

import com.hihonor.search.appinstaller.AppState
import com.hihonor.search.appinstaller.Install

class IsAppInstalledCoroutine(private val state: AppState?, private val manager: SearchAppInstallManager,
    private val pkgName: String
)  {

    suspend operator fun invoke(): Boolean {
        val state = state ?: manager.taskHelper.getAppState(pkgName, "isAppInstalledInternal")
        return state is Install.Success
    }
}
