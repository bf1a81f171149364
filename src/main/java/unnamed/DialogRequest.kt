package unnamed

import com.hihonor.search.base.presentation.dialog.BaseDialog

/**
 * One queued show request of [DialogManager]: the dialog's tag, the factory that creates the dialog
 * when its turn comes, and the callback told whether it was shown. Re-enqueuing the same tag replaces
 * factory and callback in place.
 */
class DialogRequest(
    val tag: String?,
    var factory: () -> BaseDialog,
    var callback: ((Boolean) -> Unit)? = null
)
