/*
 * Shows one alert dialog listing preset permissions and what each one changes, and finishes the
 * activity when the dialog goes away. Label and change strings are paired by index into
 * PermissionItem rows, a summary row is put first, and the list is sent to PresetPermissionAdapter
 * inside the dialog's RecyclerView. The activity window is shrunk to one pixel high at the
 * top-start corner so that only the dialog shows. The dialog is kept in a field so that onDestroy
 * can dismiss it if it is still showing.
 */
package com.hihonor.search.feature.privacyprotocol.presentation.dialog

import android.app.AlertDialog
import android.content.Context
import android.provider.Settings
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import com.hihonor.servicecore.utils.isRTL

import unnamed.AppContextHolder2
import unnamed.BaseFullScreenActivity
import unnamed.DeviceHelperDelegate
import unnamed.DiffItemCallback
import unnamed.ImageUtils2
import unnamed.PermissionItem
import unnamed.PresetPermissionAdapter

class PermissionShowActivity : BaseFullScreenActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var permissionItems = arrayListOf<PermissionItem>()
    /**
     * Parallel to changeResIds: each index pairs one label with its change text, six pairs in all.
     */
    private var labelResIds = arrayOf(
        R.string.preset_permission_storage_label,
        R.string.preset_permission_notify_label,
        R.string.preset_permission_install_app_label,
        R.string.preset_permission_device_label,
        R.string.preset_permission_contact_label,
        R.string.title_search_calendar,
    )

    private var changeResIds = arrayOf(
        R.string.preset_permission_storage_change_revise1,
        R.string.preset_permission_notify_change,
        R.string.preset_permission_install_app_change,
        R.string.preset_permission_device_change_revise1,
        R.string.preset_permission_contact_change_revise1,
        R.string.preset_permission_calender_change,
    )
    private var dialog: AlertDialog? = null
    override fun onDestroy() {
        // Dismissing here keeps the dialog window from staying attached after the activity is
        // destroyed.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        super.onDestroy()
    }

    override fun onAfterCreate(context: Context) {
        // A pair is dropped when either string is empty, so the count used in the summary covers
        // only the rows that are shown.
        changeResIds.forEachIndexed { index, change ->
            val label = labelResIds[index]
            val labelContent = getString(label)
            val changeContent = getString(change)
            if (labelContent.isNotEmpty() && changeContent.isNotEmpty()) {
                permissionItems.add(
                    PermissionItem(
                        labelContent, changeContent
                    )
                )
            }
        }
        val context = this
        val window = context.window
        // Pins the window to the top-start corner at 1 px high and full display width, so only the
        // dialog is visible.
        window.setGravity(Gravity.TOP or Gravity.START)
        val params = window.attributes
        params.x = 0
        params.y = 0
        params.height = 1
        params.width = window.windowManager.defaultDisplay.width
        window.attributes = params

        val customTitle = LayoutInflater.from(context)
            .inflate(R.layout.prpr_preset_permissions_custom_title, null)
        val callback = DiffItemCallback<Any>(7)
        val adapter = PresetPermissionAdapter(context, callback, 0)
        val changeContent = getString(R.string.preset_permission_title)
        val labelContent = getString(R.string.dialog_oobe_title_content)
        // The count is taken before the summary row is added; six non-empty pairs give format(6),
        // and the list then holds seven rows with the summary first.
        val itemDiscribeChangeContent = labelContent.format(permissionItems.size)

        var changeItem = PermissionItem(
            labelContent = changeContent,
            changeContent = itemDiscribeChangeContent
        )
        permissionItems.add(DEFAULT_INDEX, changeItem)
        adapter.submitList(permissionItems)
        val content = LayoutInflater.from(context)
            .inflate(R.layout.prpr_preset_permissions_custom_content, null)
        val recyclerView = content.findViewById<RecyclerView>(R.id.recyclerView).also {
            it.layoutManager = LinearLayoutManager(context)
        }
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val icon = context.getDrawable(R.drawable.recyclerview_splitline_dialog1)
        icon?.let {
            dividerItemDecoration.setDrawable(it)
        }
        // Posted so that the RTL direction is applied after the view is attached, and only when
        // isRTL is true.
        content.post {
            if (isRTL()) {
                content.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }
        }

        recyclerView.addItemDecoration(dividerItemDecoration)
        recyclerView.adapter = adapter
        val delegate = DeviceHelperDelegate.instance
        val dialogTheme = delegate.delegate.getDialogThemeIdentifier()
        val contextWrapper = ContextThemeWrapper(context, dialogTheme)
        val builder = AlertDialog.Builder(contextWrapper)
            .setCustomTitle(customTitle)
            .setView(content)

        // Both the dismiss listener and the positive button finish the activity, so the activity
        // ends when the dialog does.
        dialog = builder
            .setOnDismissListener {
                context.finish()
            }
            .setPositiveButton(R.string.understood) { _, _ ->
                context.finish()
            }
            .create()
        ImageUtils2.showDialogSafely(dialog)
        // The window is read only after the dialog has been shown, so the flags below apply to a
        // dialog already on screen.
        val dialogWindow: Window? = dialog?.window
        val appContext = AppContextHolder2.getContext()
        // Before the setup wizard has finished, keep the dialog in immersive full screen
        if (appContext != null &&
            Settings.Global.getInt(appContext.contentResolver, "device_provisioned", 0) != 1
        ) {
            LogUtils.i("OobeUtil", "isDeviceProvisioned false - OnStartupStage")
            dialogWindow?.decorView?.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE
                )
        }
        // Enter and exit animations come from the same device helper that supplies the dialog
        // theme.
        overridePendingTransition(delegate.delegate.getDialogEnterAnim(), delegate.delegate.getDialogExitAnim())
    }
}
