/*
 * A coroutine body that collects the install state flow of the button's installer for one package
 * name and hands each state to a collector bound to that button.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class InstallerFlowCoroutine(private val button: AppInstallButton, private val pkgName: String, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        button.installer.stateFlow(pkgName).collect(AppInstallStateCollector3(button, 1))
    }
}
