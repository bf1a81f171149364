/*
 * Builds a cancelable alert that offers a download with a cancel option. The caller sets
 * positiveListener and negativeListener before the dialog is created, because onCreateDialog reads
 * them only then.
 */
package com.hihonor.search.feature.privacyprotocol.presentation.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import com.hihonor.search.R
import com.hihonor.search.base.presentation.dialog.BaseDialog

import unnamed.DeviceHelperDelegate

class NavigationDownloadDialog : BaseDialog() {
    var positiveListener: DialogInterface.OnClickListener? = null
    var negativeListener: DialogInterface.OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val positiveText = getString(R.string.aiso_download)
        val negativeText = getString(R.string.cancel)
        // The theme comes from the device helper. The dialog closes on back, on an outside touch,
        // or on either button.
        val builder = AlertDialog.Builder(context, DeviceHelperDelegate.instance.delegate.getDialogThemeIdentifier())
            .setMessage(R.string.aiso_poi_baidu_map_tips)
            .setPositiveButton(positiveText, positiveListener)
            .setNegativeButton(negativeText, negativeListener)
        builder.setCancelable(true)
        val dialog = builder.create()
        dialog?.setCanceledOnTouchOutside(true)
        return dialog
    }
}
