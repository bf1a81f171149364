/*
 * Builds a bottom-aligned chooser dialog that offers two map apps, whose package names come from
 * the "pkNames" argument. onCreateDialog binds each app's installed icon and label, marks the
 * first row selected and wires the row, title and button clicks to helper listeners that receive
 * this fragment. It also hides the keyboard when it is showing and keeps that keyboard state in a
 * DismissListener, which onDismiss forwards to after the base dismissal.
 */
package com.hihonor.search.feature.aiso.view.markdown.hotel

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.hihonor.search.R
import com.hihonor.search.base.presentation.dialog.BaseDialog
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import unnamed.DeviceHelperDelegate
import unnamed.DialogClickHandler
import unnamed.DialogClickListener2
import unnamed.DismissListener
import unnamed.AppSearchHelper
import unnamed.DrawableUtils
import unnamed.InvalidClickHelper
import unnamed.OptionClickListener
import unnamed.ShowListener

/**
 * 描述: 选择地图应用
 *
 */
class SelectMapAppDialog : BaseDialog() {

    @JvmField
    var firstAppItem: ((String) -> Unit)? = null

    @JvmField
    var secondAppItem: ((String) -> Unit)? = null

    var thirdAppItem: (() -> Unit)? = null

    @JvmField
    var itemListener: ((String) -> Unit)? = null

    private var packageNames: ArrayList<String>? = null

    /**
     * Returns an empty string when the list is missing or the index is out of range, for example
     * index 2 with two names.
     */
    fun getPackageName(index: Int): String {
        return packageNames?.getOrNull(index) ?: ""
    }

    private fun bindAppInfo(
        icon: HwImageView,
        title: HwTextView,
        packageName: String
    ) {
        // PackageManager lookups throw NameNotFoundException for a package that is not installed,
        // so each name must belong to an installed app.
        val ctx = requireContext()
        icon.setImageDrawable(ctx.packageManager.getApplicationIcon(packageName))
        val label = ctx.packageManager.getApplicationLabel(
            ctx.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        ).toString()

        title.text = label
        icon.contentDescription = label
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // After recreation from saved state the dialog is dismissed, but a dialog is still built
        // and returned below.
        if (savedInstanceState != null) {
            dismiss()
            LogUtils.i("BaseDialog", "onCreateDialog: dismissDialog")
        }
        arguments?.run {
            packageNames = getStringArrayList("pkNames")
        }
        // Fewer than two names also dismisses. Binding is then skipped, and the rows keep their
        // layout defaults.
        if (packageNames == null || packageNames!!.size < 2) {
            dismiss()
            LogUtils.i("BaseDialog", "onCreateDialog: dismissDialog2")
        }
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.dialog_select_map_app, null)

        val appItemLinearLayout1 = dialogView.findViewById<FrameLayout>(R.id.ly_icon1)
        val appItemLinearLayout2 = dialogView.findViewById<FrameLayout>(R.id.ly_icon2)
        val appicon1 = dialogView.findViewById<HwImageView>(R.id.iv_icon1)
        val appTitle1 = dialogView.findViewById<HwTextView>(R.id.tv_title1)
        val appicon2 = dialogView.findViewById<HwImageView>(R.id.iv_icon2)
        val appTitle2 = dialogView.findViewById<HwTextView>(R.id.tv_title2)
        if (packageNames != null && packageNames!!.size >= 2) {
            // The two rows show the first and second names in list order.
            bindAppInfo(appicon1, appTitle1, getPackageName(DEFAULT_SELECTION))
            bindAppInfo(appicon2, appTitle2, getPackageName(DEFAULT_SELECTION + 1))
        }
        // 设置列表图标圆角
        val corner =
            appicon1.context.resources.getDimension(R.dimen.ui_16_dip)
        // Both icons get the same 16 dip corner radius.
        DrawableUtils.setCornerRadius(appicon1, corner)
        DrawableUtils.setCornerRadius(appicon2, corner)
        // 设置默认选中item
        appItemLinearLayout1.isSelected = true
        appItemLinearLayout2.isSelected = false
        // Each row and each title gets a listener that holds both rows and its own code, from 0 to
        // 3.
        appItemLinearLayout1.setOnClickListener(
            OptionClickListener(
                appItemLinearLayout1,
                appItemLinearLayout2,
                0
            )
        )
        appItemLinearLayout2.setOnClickListener(
            OptionClickListener(
                appItemLinearLayout1,
                appItemLinearLayout2,
                1
            )
        )
        appTitle1.setOnClickListener(
            OptionClickListener(
                appItemLinearLayout1,
                appItemLinearLayout2,
                2
            )
        )
        appTitle2.setOnClickListener(
            OptionClickListener(
                appItemLinearLayout1,
                appItemLinearLayout2,
                3
            )
        )
        // 设置弹窗属性
        val alertDialog: AlertDialog =
            AlertDialog.Builder(context, DeviceHelperDelegate.instance.getDialogThemeIdentifier())
                .setTitle(context.getString(R.string.complete_action_using))
                .setView(dialogView)
                .setNegativeButton(
                    context.getString(com.hihonor.search.R.string.just_once),
                    DialogClickHandler(DEFAULT_SELECTION + 2, this, appItemLinearLayout1)
                )
                .setPositiveButton(
                    context.getString(com.hihonor.search.R.string.always),
                    DialogClickListener2(
                        context,
                        this,
                        appItemLinearLayout1,
                        DEFAULT_SELECTION
                    )
                ).create()
        // 设置对话框可取消，点击对话框外部可以取消对话框
        alertDialog.setCanceledOnTouchOutside(true)
        val dialogWindow = alertDialog.window
        dialogWindow?.let {
            // Bottom gravity docks the dialog at the screen's lower edge.
            dialogWindow.setGravity(Gravity.BOTTOM)
        }
        alertDialog.setOnShowListener(ShowListener(this, 2))
        // The cast throws if the context is not an Activity. The keyboard state found here is also
        // passed to the DismissListener.
        val icon = InvalidClickHelper.isKeyboardVisible((context as Activity).window.decorView, false)
        if (icon) {
            AppSearchHelper.closeKeyboard(context, "hideSelectMapAppDialog")
        }
        // The fragment owns the dialog's dismiss listener, so this one runs from onDismiss.
        dismissListener = DismissListener(
            alertDialog,
            this,
            icon,
            1
        )
        return alertDialog
    }

    /**
     * Set only in onCreateDialog, so a dismiss before that forwards nothing.
     */
    private var dismissListener: DismissListener? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base fragment handling, so the stored listener sees a dismissal that has
        // already been processed.
        dismissListener?.onDismiss(dialog)
    }

    companion object {

        /**
         * Index of the first package; the second row uses DEFAULT_SELECTION + 1.
         */
        const val DEFAULT_SELECTION = 0
    }
}
