package unnamed

import android.app.AlertDialog
import android.content.Context
import android.view.Gravity
import com.hihonor.search.R
import kotlinx.coroutines.suspendCancellableCoroutine

class MonetDownloadDialogCoroutine(private val context: Context) {
    suspend fun run(): Any? {
        // Suspends until the positive button or a dismissal resumes the continuation.
        return suspendCancellableCoroutine<Any?> { continuation ->
            val dialog = AlertDialog.Builder(context)
                .setTitle(R.string.dld_manager_monet_dld_tips)
                .setMessage(R.string.dld_manager_monet_dld_dialog_content)
                .setNegativeButton(R.string.button_tell_you_later) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(R.string.dld_manager_dld_continue, PreferenceDialogClickListener(continuation, 2))
                .create()
            // "Later" and a tap outside dismiss the dialog; the dismiss listener then resumes the
            // waiting caller with false (after "continue" it has already been resumed with true).
            dialog.setCanceledOnTouchOutside(true)
            // The dialog sits at the screen bottom.
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.setOnDismissListener { CoroutineUtils.resumeSafely(false, continuation) }
            ImageUtils2.showDialogSafely(dialog)
        }
    }
}
