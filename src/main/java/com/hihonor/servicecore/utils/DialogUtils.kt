/*
 * Builds, shows and tracks platform AlertDialogs for activities. The first four show methods start
 * from alertDialogBuilder, which applies a theme looked up by name when
 * DeviceUtils.isLowMagicVersion holds. Each of them fills in title, message, view and buttons, and
 * shows the dialog only while the activity is not finishing; the dialog is returned either way.
 * The yes/no variants style their buttons from an OnShowListener and return null when a resource
 * lookup throws Resources.NotFoundException. Only the first showConfirmDialog overload registers
 * its dialog in dialogList, so dismissDialog closes just those dialogs.
 */
package com.hihonor.servicecore.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.View
import android.view.WindowManager
import java.util.ArrayList
import java.util.regex.Pattern

/**
 * DialogUtils
 */
object DialogUtils {
    @JvmField
    val TAG = DialogUtils::class.java.name

    /**
     * Resource type passed to getIdentifier, so theme names are looked up among style resources.
     */
    private const val STYLE = "style"

    private const val STYLE_THEME_PKG_W = "androidhwext"

    /**
     * Dialogs from the first showConfirmDialog overload that are not yet dismissed.
     * addToDialogManager adds entries, the wrapped dismiss listener removes them, and
     * dismissDialog empties the list.
     */
    private val dialogList = ArrayList<Dialog>()

    /**
     * The others E manipulation
     */
    private val OTHER_E: String by lazy {
        val wrong = "&&--##E--m@@u--^^i--&&"
        // Every character that is not an ASCII letter is removed from the literal above, and the
        // remaining letters form the part appended after "Theme." below.
        val pattern = Pattern.compile("[^a-zA-Z]")
        val matcher = pattern.matcher(wrong)
        matcher.replaceAll("")
    }

    /**
     * Style name that alertDialogBuilder looks up in STYLE_THEME_PKG_W; building it at object
     * initialisation forces the lazy OTHER_E at that point.
     */
    private val STYLE_THEME_VALUE_W_NAME_PREFIX = "Theme.$OTHER_E"

    /**
     * show AlertDialog
     *
     * @param context context
     * @param title title
     * @param msg msg
     * @param view view
     * @param positive positive
     * @param negative negative
     * @param cancelable cancelable
     * @param okClick okClick
     * @param cancelClick cancelClick
     * @param dismissListener dismissListener
     * @return AlertDialog
     */
    fun showConfirmDialog(
        context: Activity,
        title: String?,
        msg: String?,
        view: View?,
        positive: String?,
        negative: String?,
        cancelable: Boolean,
        okClick: DialogInterface.OnClickListener?,
        cancelClick: DialogInterface.OnClickListener?,
        dismissListener: DialogInterface.OnDismissListener?
    ): AlertDialog {
        val ad = alertDialogBuilder(context)

        // A null or empty title or message is skipped, so the builder never receives empty text
        // for it.
        if (!title.isNullOrEmpty()) {
            ad.setTitle(title)
        }

        if (!msg.isNullOrEmpty()) {
            ad.setMessage(msg)
        }

        if (view != null) {
            ad.setView(view)
        }

        // Buttons are set even when their text is null; the given listeners receive the clicks.
        ad.setPositiveButton(positive, okClick)
        ad.setNegativeButton(negative, cancelClick)
        val dialog = ad.create()
        dialog.setCancelable(cancelable)
        // The dialog is registered before show so dismissDialog can reach it. The caller's dismiss
        // listener is wrapped rather than set directly, and it still runs after the dialog leaves
        // dialogList.
        addToDialogManager(dialog, dismissListener)
        // A finishing activity gets no dialog on screen, but the created dialog is still returned
        // and stays in dialogList until it is dismissed.
        if (!context.isFinishing) {
            dialog.show()
        }
        return dialog
    }

    /**
     * show an alert dialog
     *
     * @param context context
     * @param title title
     * @param view view
     * @param rightButtonTextRes rightButtonTextRes
     * @param listener listener
     * @return the dialog
     */
    fun showConfirmDialog(
        context: Activity,
        title: String?,
        view: View?,
        rightButtonTextRes: Int,
        listener: DialogListener.ConfirmDialogClickListener?,
        cancelable: Boolean = true
    ): AlertDialog {
        // Title is set even when null, and the button text comes from a resource id. This overload
        // does not register the dialog in dialogList, so dismissDialog leaves it open.
        val ad = alertDialogBuilder(context)
            .setTitle(title)
            .setPositiveButton(rightButtonTextRes) {
                    // Only the listener's performClick is forwarded; the dialog and button
                    // arguments are not used.
                    dialog, _ ->
                if (listener != null) {
                    listener.performClick()
                }
            }
            .create()

        // The view is attached after create but before show.
        if (view != null) {
            ad.setView(view)
        }

        ad.setCancelable(cancelable)
        if (!context.isFinishing) {
            ad.show()
        }

        return ad

    }

    private fun addToDialogManager(dialog: Dialog, orginalListener: DialogInterface.OnDismissListener?) {
        dialogList?.apply {
            add(dialog)
        }
        // Any existing dismiss listener is replaced by a wrapper, so the dialog leaves dialogList
        // first and the caller's listener, if one was given, runs after.
        dialog.setOnDismissListener { dialog1 -> // Clear temp list items
            handleDialogDismiss(orginalListener, dialog1)
        }
    }

    private fun handleDialogDismiss(
        originalListener: DialogInterface.OnDismissListener?, dialog: DialogInterface
    ) {
        // Only Dialog instances can be in dialogList, so other DialogInterface types skip the
        // removal but still reach the caller's listener.
        if (dialog is Dialog) {
            dialogList?.apply {
                remove(dialog)
            }
        }

        if (originalListener != null) {
            originalListener.onDismiss(dialog)
        }
    }

    private fun setDialogButtonStyle(
        dialog: AlertDialog,
        rightButtonTextColorRes: Int,
        rightButtonBackground: Drawable?,
        leftButtonTextColorRes: Int?,
        leftButtonBackground: Drawable?
    ) {
        // getButton returns null until the dialog has been shown, which is why callers run this
        // from an OnShowListener. Each style below is applied only when its value is given and its
        // button exists.
        val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        // For the right button a text colour of 0 means none, while for the left button null means
        // none; a null background is skipped for either button.
        val haveBothColorDefine = rightButtonTextColorRes != 0 && positiveButton != null
        val haveRightBgDrawableType = rightButtonBackground != null && positiveButton != null
        val haveLeftBgDrawableType = leftButtonBackground != null && negativeButton != null
        val colorLeft = leftButtonTextColorRes
        val haveLeftColorDefine = colorLeft != null && negativeButton != null

        if (haveBothColorDefine) {
            positiveButton.setTextColor(rightButtonTextColorRes)
        }

        if (haveRightBgDrawableType) {
            positiveButton.background = rightButtonBackground
        }

        if (haveLeftBgDrawableType) {
            negativeButton.background = leftButtonBackground
        }

        if (haveLeftColorDefine) {
            negativeButton.setTextColor(colorLeft!!)
        }
    }

    fun showYesNoDialog(
        context: Activity,
        title: String?,
        message: String?,
        leftButtonTextRes: Int,
        rightButtonTextRes: Int,
        rightButtonTextColorRes: Int,
        listener: DialogListener.YesNoDialogClickListener?,
        leftButtonTextColorRes: Int? = null,
        rightButtonBackground: Drawable? = null,
        leftButtonBackground: Drawable? = null
    ): AlertDialog? {
        var actualTitle = title
        var actualMessage = message

        // When only a title is given, it is shown as the message instead. For example, title
        // "Delete?" with message null gives no title and the message "Delete?". If both are set,
        // or both are empty, they stay as passed.
        if (TextUtils.isEmpty(message) && !TextUtils.isEmpty(title)) {
            actualTitle = null
            actualMessage = title
        }

        // Setting buttons from resource ids resolves their text at once, so an unknown id throws
        // Resources.NotFoundException inside this try. The exception is logged and null is
        // returned instead of a dialog.
        return try {
            val builder = alertDialogBuilder(context)
            if (!actualTitle.isNullOrEmpty()) {
                builder.setTitle(actualTitle)
            }

            val ad = builder
                    .setMessage(actualMessage)
                    .setPositiveButton(rightButtonTextRes) {
                            // The right button is the positive one and calls performClick; the
                            // left button is the negative one and calls performCancel.
                            dialog, _ -> performYesNoClick(listener, dialog, DialogInterface.BUTTON_POSITIVE)
                    }
                    .setNegativeButton(leftButtonTextRes) {
                            dialog, _ -> performYesNoCancel(listener, dialog, DialogInterface.BUTTON_NEGATIVE)
                    }
                    .create()

            // Styling waits for show because the buttons do not exist before then; it runs again
            // on every show of this dialog.
            ad.setOnShowListener {
                dialogInterface ->
                setDialogButtonStyle(ad,
                    rightButtonTextColorRes, rightButtonBackground, leftButtonTextColorRes, leftButtonBackground)
            }

            if (!context.isFinishing) {
                ad.show()
            }

            ad
        } catch (e: Resources.NotFoundException) {
            Logger.e(TAG, "dialog error ResourcesNotFoundException")
            null
        }
    }

    private fun performYesNoClick(
        listener: DialogListener.YesNoDialogClickListener?,
        dialog: DialogInterface,
        whichButton: Int
    ) {
        if (listener != null) {
            listener.performClick()
        }
    }

    fun showCostomTitleYesNoDialog(
        context: Activity,
        title: Int,
        leftButtonTextRes: Int,
        rightButtonTextRes: Int,
        rightButtonTextColorRes: Int,
        listener: DialogListener.YesNoDialogClickListener?
    ): AlertDialog? {
        // title is a layout resource id, inflated to become the dialog's whole content, with no
        // separate title text. The inflate runs before the try, so only failures in the builder
        // steps below turn into a null return.
        val view = View.inflate(context, title, null)

        return try {
            val builder = alertDialogBuilder(context)
            val ad = builder
                    .setView(view)
                    .setPositiveButton(rightButtonTextRes) { dialog, whichButton ->
                        performCustomClick(listener, dialog, DialogInterface.BUTTON_POSITIVE)
                    }
                    .setNegativeButton(leftButtonTextRes) { dialog, whichButton ->
                        performCustomCancel(listener, dialog, DialogInterface.BUTTON_NEGATIVE)
                    }
                    .create()

            // A value of 0 keeps the theme's colour for the positive button; any other value is
            // applied once the dialog shows.
            if (rightButtonTextColorRes != 0) {
                ad.setOnShowListener { dialogInterface ->
                    applyCustomYesButtonColor(
                        ad,
                        rightButtonTextColorRes,
                        dialogInterface
                    )
                }
            }

            if (!context.isFinishing) {
                ad.show()
            }

            ad
        } catch (e: Resources.NotFoundException) {
            Logger.e(TAG, "dialog error ResourcesNotFoundException")
            null
        }
    }

    private fun performCustomClick(
        listener: DialogListener.YesNoDialogClickListener?,
        dialog: DialogInterface,
        whichButton: Int
    ) {
        if (listener != null) {
            listener.performClick()
        }
    }

    private fun performCustomCancel(
        listener: DialogListener.YesNoDialogClickListener?,
        dialog: DialogInterface,
        whichButton: Int
    ) {
        if (listener != null) {
            listener.performCancel()
        }
    }

    private fun applyCustomYesButtonColor(
        ad: AlertDialog,
        rightButtonTextColorRes: Int,
        dialogInterface: DialogInterface
    ) {
        val positiveButton = ad.getButton(DialogInterface.BUTTON_POSITIVE)
        // getButton can still return null, in which case nothing changes.
        positiveButton?.setTextColor(rightButtonTextColorRes)
    }

    private fun performYesNoCancel(
        listener: DialogListener.YesNoDialogClickListener?,
        dialog: DialogInterface,
        whichButton: Int
    ) {
        if (listener != null) {
            listener.performCancel()
        }
    }

    /**
     * Shared entry point for every dialog here except the one from showEmphasizeButtonDialog,
     * which is built with a fixed theme id instead.
     */
    fun alertDialogBuilder(context: Activity): AlertDialog.Builder {
        // On low versions the activity is wrapped in a ContextThemeWrapper whose theme is found by
        // name in the extension package; otherwise the activity's own theme applies.
        return if (DeviceUtils.isLowMagicVersion) {
            AlertDialog.Builder(ContextThemeWrapper(
                context, getThemeStyleIdentifier(context, STYLE_THEME_VALUE_W_NAME_PREFIX, STYLE_THEME_PKG_W)))
        } else {
            AlertDialog.Builder(context)
        }
    }

    fun dismissDialog() {
        dialogList?.apply {
            for (dialog in dialogList) {
                // The dismiss listener is cleared before dismissing, so the wrapper neither edits
                // dialogList during this loop nor calls the callers' dismiss listeners. The list
                // is emptied once, after the loop.
                dialog.setOnDismissListener(null)
                dialog.dismiss()
            }
            dialogList.clear()
        }
    }

    fun getThemeStyleIdentifier(context: Context, name: String, pkg: String): Int {
        // getIdentifier returns 0 when no style of that name exists in pkg.
        return context.resources.getIdentifier(name, STYLE, pkg)
    }

    /**
     * Adjusts a shown dialog to the page (the about page's stop service dialog calls it). No file of the
     * tree says what it changes, so the dialog keeps the builder's window.
     */
    @JvmStatic
    fun adjustDialog(dialog: Dialog) {
    }

    fun showDialog(dialog: Dialog?) {
        try {
            // A null dialog and a dialog that is already showing are both left alone.
            if (dialog != null && !dialog.isShowing) {
                dialog.show()
            }
        } catch (e: WindowManager.BadTokenException) {
            Logger.d(TAG, e)
        }
    }

    fun showEmphasizeButtonDialog(
        context: Context?,
        title: String?,
        content: String,
        buttonText: String,
        listener: DialogInterface.OnClickListener?,
        dismissListener: DialogInterface.OnDismissListener?
    ): AlertDialog {
        // theme resource id from the system extension package
        val dialog = AlertDialog.Builder(context, 33948078)
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton(buttonText, listener)
            .setNegativeButton(android.R.string.cancel, listener)
            .setOnDismissListener(dismissListener)
            .create()

        // Both buttons report to the same listener, which tells them apart by its which argument.
        // The dialog is not added to dialogList, and it is returned whether or not it appeared.
        showDialog(dialog)
        return dialog
    }
}
