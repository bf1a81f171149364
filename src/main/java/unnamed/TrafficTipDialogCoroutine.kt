/*
 * Builds and shows a bottom dialog that reminds the user before installing over mobile data. It
 * then returns the dialog so the caller can keep a reference. When the repository has a record
 * with a non-zero file size, the message shows the remaining download size. Otherwise a generic
 * description is used. The button callbacks and the dismiss callback are passed through unchanged.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import com.hihonor.search.R

/**
 * Shows the reminder dialog before an app is installed over mobile data.
 */
suspend fun trafficTipDialogCoroutine(
    appRepository: AppRepository,
    dataKey: String,
    activity: Activity,
    onNegativeClick: () -> Unit,
    onPositiveClick: () -> Unit,
    onDismiss: () -> Unit,
): AlertDialog {
    val data = appRepository.get(dataKey)
    // A missing record or a zero fileSize falls back to the generic text.
    val messageStr = if (data != null && data.fileSize != 0L) {
        val hint = activity.getString(R.string.app_dialog_hint)
        val mbStr = activity.getString(R.string.unit_mb)
        val gbStr = activity.getString(R.string.byte_gb)
        // The remaining size is fileSize minus downloadSize. For example, 100 MB total with 40 MB
        // downloaded gives 60 MB, formatted with the MB and GB unit strings.
        val size = (data.fileSize - data.downloadSize).convertFormat(mbStr, gbStr)
        // The hint string must hold one placeholder for the size.
        String.format(hint, size)
    } else {
        activity.getString(R.string.traffic_installation_reminder_description)
    }
    val builder = AlertDialog.Builder(
        activity, DeviceHelperDelegate.instance.delegate.getDialogThemeIdentifier()
    ).setTitle(activity.getString(R.string.traffic_installation_reminder))

    val msg =
        LayoutInflater.from(activity).inflate(R.layout.dialog_net_tip_content, null) as TextView
    msg.text = messageStr
    builder.setView(msg)

    builder.setNegativeButton(
        activity.getString(R.string.app_dialog_wait),
    ) { _, _ -> onNegativeClick() }

    builder.setPositiveButton(
        activity.getString(R.string.app_dialog_install),
    ) { _, _ -> onPositiveClick() }

    val alertDialog = builder.create()
    // Touching outside cancels the dialog, which also fires the dismiss listener.
    alertDialog.setCanceledOnTouchOutside(true)
    alertDialog.window?.setGravity(Gravity.BOTTOM)

    // AlertDialog closes itself after either button, so onDismiss also runs after onNegativeClick
    // or onPositiveClick.
    alertDialog.setOnDismissListener {
        onDismiss()
    }
    alertDialog.showDialogSafely()
    // The dialog is returned after the show call, so the caller can dismiss it later.
    return alertDialog
}
