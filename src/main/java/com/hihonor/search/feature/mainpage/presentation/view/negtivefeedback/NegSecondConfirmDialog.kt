/*
 * Builds a non-cancelable alert dialog that asks the user to confirm negative feedback on an app,
 * with a title formatted from appName, a subtitle and a horizontal list of reasons. Callers set
 * the public fields before the dialog is created, because onCreateDialog reads them only once
 * while building the views and buttons. Confirm passes either null or the reason chosen in the
 * NegativeWordAdapter to onConfirmListener. Cancel calls onCancelListener. Both buttons then
 * dismiss the dialog, so onDismiss fires onDismissListener last. onStart recolors the two buttons
 * once they exist.
 */
package com.hihonor.search.feature.mainpage.presentation.view.negtivefeedback

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.hihonor.search.R
import com.hihonor.search.base.presentation.dialog.BaseDialog
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

import com.hihonor.search.feature.mainpage.data.remote.model.NegativeWord
import unnamed.DeviceHelperDelegate
import unnamed.NegFeedbackDialogBinding
import unnamed.PrivacyChangeDialogTitleBinding
import unnamed.NegativeWordAdapter
import unnamed.ReasonItemDecoration

/** The confirm callback: the checked reason, or null when the app is already disliked. */
typealias OnOpenNext = (NegativeWord?) -> Any?

class NegSecondConfirmDialog : BaseDialog() {

    // When true, the subtitle changes and confirm skips the reason list, passing null to
    // onConfirmListener.
    @JvmField
    var alreadyDisliked = false // 移除应用
    @JvmField
    var onConfirmListener: OnOpenNext = {}
    @JvmField
    var onCancelListener: () -> Any? = {}
    @JvmField
    var onDismissListener: () -> Any? = {}
    @JvmField
    var negativeWords: List<NegativeWord>? = null
    @JvmField
    var appName: String? = null // 应用名字

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A null appName is formatted as an empty string, so the title keeps its wording with a
        // blank name.
        val title = getString(R.string.reduce_app_sug).format(appName ?: ""
        )
        val titleBinding = PrivacyChangeDialogTitleBinding.inflate(layoutInflater)
        titleBinding.titleView.text = title
        val customViewBinding = NegFeedbackDialogBinding.inflate(layoutInflater)

        val tips = getString(if (alreadyDisliked) R.string.no_more_sug_apps else R.string.sug_other_app
        )
        customViewBinding.tvFeedbackSubTitle.text = tips
        // The list gets its layout manager, adapter and decoration here, so the confirm handler
        // can later read the selection from the same adapter.
        val mRvReason = customViewBinding.rvReason
        mRvReason.init()
        val dialogBuilder = AlertDialog.Builder(
            ContextThemeWrapper(
                requireContext(), DeviceHelperDelegate.instance.getDialogThemeIdentifier()
            )
        ).apply {
            setTitle(title)
            // A custom title view takes precedence over the plain title text, so the text set on
            // titleBinding is what appears.
            setCustomTitle(titleBinding.root)
            setView(customViewBinding.root)
            // With cancel disabled, back presses and outside touches do not close the dialog, so
            // only the two buttons end it.
            setCancelable(false)
            setPositiveButton(
                R.string.feedback_confirm
            ) { _, _ ->
                // 跳转到下一个
                if (alreadyDisliked) {
                    onConfirmListener(null)
                } else {
                    // With no adapter or no selected reason the dislike is confirmed without a reason.
                    val selectReason =
                        (mRvReason.adapter as NegativeWordAdapter?)?.getSelectReason()
                    onConfirmListener(selectReason)
                }
                // Dismissing after onConfirmListener means onDismiss runs onDismissListener after the confirm callback has already
                // fired.
                dismiss()
            }
            setNegativeButton(
                R.string.cancel
            ) { _, _ ->
                onCancelListener()
                dismiss()
            }
        }
        LogUtils.i(TAG, "dialogBuilder create")
        return dialogBuilder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onDismissListener runs on every dismissal, after the cancel or confirm callback when a button was pressed.
        onDismissListener()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // When the inflater is requested after the dialog exists, non-cancelable is applied again
        // on the built dialog.
        if (dialog != null) {
            dialog?.setCancelable(false)
        }
        return layoutInflater
    }

    override fun onStart() {
        super.onStart()
        LogUtils.i(TAG, "onStart")
        val dialog = dialog
        // Buttons only exist after the dialog has been shown, which super.onStart does, so
        // recoloring must follow it.
        if (dialog is AlertDialog) {
            val positiveBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            val negativeBtn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            // With no attached context the buttons keep their theme colors.
            context?.let {
                negativeBtn.setTextColor(it.getColor(R.color.magic_color_text_primary))
                positiveBtn.setTextColor(it.getColor(R.color.magic_badge_red))
            }
        }
    }

    // 横向展示可选的反馈原因
    private fun HwRecyclerView.init() {
        // Horizontal and not reversed, so reasons read left to right.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = NegativeWordAdapter(this, this@NegSecondConfirmDialog)
        addItemDecoration(ReasonItemDecoration(this@NegSecondConfirmDialog))
    }


    companion object {

        private const val TAG = "NegConfirmDialog"

        /** Set once a dislike was confirmed; later dislikes of a disliked app only show a toast. */
        @JvmField
        var confirmedOnce = false
    }
}
