package unnamed

import kotlinx.coroutines.awaitCancellation

/**
 * Waits until the calling scope ends (ContactItemView launches it in the page's lifecycleScope,
 * which is cancelled when the page is destroyed) and then dismisses the controller's dialog.
 */
suspend fun PopupDialogController.dismissOnDestroy() {
    try {
        awaitCancellation()
    } finally {
        dialog?.dismiss()
    }
}
