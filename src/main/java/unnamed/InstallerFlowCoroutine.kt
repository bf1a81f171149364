package unnamed

import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import kotlin.coroutines.Continuation

class InstallerFlowCoroutine(private val button: AppInstallButton, private val pkgName: String, completion: Continuation<Any?>?) : SuspendLambda(2, completion) {
    override suspend fun execute() {
        // Collects install states for this package and forwards each one to the button until the
        // coroutine is cancelled.
        installStateFlow(button.installer, pkgName).collect(AppInstallStateCollector3(button, 1))
    }
}
