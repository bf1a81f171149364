/*
 * Shows a guide dialog built from a GuideConfigItem: an image pager, a title, content text and,
 * when there is more than one image, a page indicator. Callers set configItem, and optionally
 * fromSource and dismissCallback, before show; show marks page 0 as shown and exposes the item
 * with code 1. onCreateDialog builds an AlertDialog that can't be cancelled by back press or
 * outside touch, and both buttons go to GuideDialogClickListener. dismissAndReport exposes the
 * item with code 2 and sends a click report, and onDismiss unregisters the page callback and runs
 * dismissCallback.
 */
package com.hihonor.search.feature.mainpage.presentation.view.guide

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.hihonor.search.R
import com.hihonor.search.base.presentation.dialog.BaseDialog
import com.hihonor.search.feature.mainpage.data.remote.model.GuideConfig
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import unnamed.AnalyticsHolder
import unnamed.DeviceHelperDelegate
import unnamed.GuideConfigStore
import unnamed.GuideDialogClickListener
import unnamed.GuideImageAdapter
import unnamed.GuidePageChangeCallback
import unnamed.PageIndicator
import unnamed.setViewVisible

class GuideDialog : BaseDialog() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @JvmField
    var configItem: GuideConfig.GuideConfigItem? = null
    private var pager: ViewPager2? = null
    @JvmField
    var indicatorView: PageIndicator? = null
    /**
     * Lazy, so the same callback instance is registered in onCreateDialog and later unregistered
     * in onDismiss.
     */
    private val pageChangeListener by lazy {
        GuidePageChangeCallback(this)
    }

    @JvmField
    var fromSource: String = "0"
    /**
     * Runs on every dismissal path, after the page callback is removed.
     */
    var dismissCallback: (() -> Unit)? = null

    fun dismissAndReport(clickType: String?) {
        dismiss()
        // With no configItem the dialog still closes, but nothing is exposed or reported.
        configItem?.also {
            GuideConfigStore.INSTANCE.exposeGuideItem("newFunc", it, 2)
            // The picture count is sent as text; a missing picture list gives the string "null".
            AnalyticsHolder.reportGuideClick("H00",
                    configItem?.styleCode.orEmpty(),
                    "newFunc",
                    "0",
                    clickType,
                    fromSource,
                    configItem?.picUrl?.size.toString())
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_guide, null)
        pager = dialogView.findViewById(R.id.vp_guide)
        pager?.apply {
            // Without a config the adapter gets an empty list, so the pager shows no pages.
            adapter = GuideImageAdapter(requireContext(), configItem?.picUrl ?: listOf())
        }

        dialogView.findViewById<HwTextView>(R.id.tv_guide_title).text = configItem?.title
        dialogView.findViewById<HwTextView>(R.id.tv_guide_content).text = configItem?.content

        val indicatorContainer = dialogView.findViewById<FrameLayout>(R.id.indicator_container)
        // Only multi-image guides get an indicator: three pictures give a three-item indicator,
        // while one picture hides the container.
        if ((configItem?.picUrl?.size ?: 0) > 1) {
            indicatorContainer.setViewVisible(true)
            indicatorView = PageIndicator(requireContext())
            indicatorContainer.addView(indicatorView)
            indicatorView?.setItemCount(configItem?.picUrl?.size ?: 0)
        } else {
            indicatorContainer.setViewVisible(false)
        }
        // Registered after the adapter is set, so the callback tracks pages of the current image
        // list.
        pager?.registerOnPageChangeCallback(pageChangeListener)
        // The dialog theme is looked up by name at runtime for this context.
        val mDialog = AlertDialog.Builder(requireContext(),
            DeviceHelperDelegate.instance.getThemeStyleIdentifier(requireContext(), "Theme.Magic.Dialog", null))
            .setNegativeButton(R.string.cancel, GuideDialogClickListener(this, 0))
            .setPositiveButton(R.string.understood,
                GuideDialogClickListener(this, 1)).setCancelable(false).create()
        // The custom view goes into the created dialog before it is shown, below the title-less
        // frame and above the two buttons.
        mDialog.setView(dialogView)
        mDialog.setCanceledOnTouchOutside(false)
        return mDialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        pager?.unregisterOnPageChangeCallback(pageChangeListener)
        this.dismissCallback?.invoke()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Before the dialog exists this is skipped; once it exists, back-press cancelling stays
        // disabled.
        if (dialog != null) {
            dialog?.setCancelable(false)
        }
        return layoutInflater
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        configItem?.also {
            (it.shownList as MutableList<Int>).add(DEFAULT_INDEX)
            GuideConfigStore.INSTANCE.exposeGuideItem("newFunc", it, 1)
        }
    }

}
