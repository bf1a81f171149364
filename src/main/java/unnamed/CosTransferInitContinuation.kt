/*
 * Initializes the cross-device transfer helper and then suspends until the magic-link session
 * reports whether login succeeded. On login it signals readiness and unbinds the remote service.
 * Only when both init and login succeed does it reset the init callback and mark TransferKit
 * initialized.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

private suspend fun initCosTransfer(
    transferConfig: TransferConfig2,
    initCallback: SearchEventListener,
    readyListener: CrossDeviceListener,
    session: TagHolder
) {
    val appContext = AppState2.getContext()
    val initResult = CosTransferHelper.init(
        appContext,
        transferConfig,
        initCallback
    )
    // The session name is set before ensureInitialized. The isActive guard means only the first
    // callback resumes; later or post-cancel callbacks are ignored.
    val isLogin = suspendCancellableCoroutine<Boolean> { cont ->
        val callback = object : SessionCallback5 {
            override fun onResult(result: CompletionResult?) {
                if (cont.isActive) {
                    cont.resume(result?.success == true)
                }
            }
        }
        AppState2.sessionName = session.name
        MagicLinkSessionManager.getInstance().ensureInitialized(callback)
    }
    // readyListener and the unbind run on login even if CosTransferHelper.init returned false.
    if (isLogin) {
        readyListener.onReady()
        MagicLinkSessionManager.getInstance().unbindRemoteService()
    }
    if (isLogin && initResult) {
        initCallback.onReset()
        TransferKit.initialized.getAndSet(true)
        Logger.info("TransferKit", "initCallback onInitSuccess")
    }
}
