/*
 * Shows a personalization consent dialog whose body is a template filled with eight item strings,
 * each then styled with a medium font and the primary text color. tp_id is copied from the
 * fragment arguments in onCreateDialog just before exposure event "1" is sent, so events depend on
 * that step having run. Cancel and Agree are handled by PersonalizedDialogClickListener instances
 * built with this dialog and tag 0 or 1, and cancelCallback and agreeCallback are public fields
 * set by the caller.
 */
package com.hihonor.search.feature.aiso.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import com.hihonor.search.R
import com.hihonor.search.base.presentation.dialog.BaseDialog
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import unnamed.DeviceHelperDelegate
import unnamed.PersonalizedDialogClickListener
import unnamed.ServiceLocator

class AiSoPersonalizedDialog : BaseDialog() {

    /**
     * Empty until onCreateDialog copies it from the arguments; any event sent before that carries
     * an empty tp_id.
     */
    private var tpId: String = ""
    @JvmField
    var cancelCallback: (() -> Unit)? = null
    @JvmField
    var agreeCallback: (() -> Unit)? = null

    /**
     * Lazy because getString needs an attached fragment. The items fill the template's
     * placeholders in this order.
     */
    private val contentItems by lazy {
        arrayListOf(
            getString(R.string.aiso_personalized_dialog_item1),
            getString(R.string.aiso_personalized_dialog_item2),
            getString(R.string.aiso_personalized_dialog_item3),
            getString(R.string.aiso_personalized_dialog_item4),
            getString(R.string.aiso_personalized_dialog_item5),
            getString(R.string.aiso_personalized_dialog_item6),
            getString(R.string.aiso_personalized_dialog_item7),
            getString(R.string.aiso_personalized_dialog_item8)
        )
    }

    fun trackEvent(eventType: String, clickType: String) {
        // sub_tp_id is always H26 and dialog_type always 2. click_type is left out when blank, so
        // the exposure event sent with "" carries none.
        ServiceLocator.getSecondary()
            .track(
                "881301162", LinkedHashMap<String, String>().apply {
                    put("tp_id", tpId)
                    put("sub_tp_id", "H26")
                    put("web_req_id", ServiceLocator.getSecondary().webReqId)
                    put("event_type", eventType)
                    if (clickType.isNotBlank()) {
                        put("click_type", clickType)
                    }
                    put("dialog_type", "2")
                },
            )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (savedInstanceState != null) {
            dismiss()
            LogUtils.i("AiSoPersonalizedDialog", "onCreateDialog: dismissDialog")
        }
        tpId = arguments?.getString("tp_id").toString()

        trackEvent("1", "")
        val title = getString(R.string.aiso_personalized_dialog_title)
        val subtitle = getString(R.string.aiso_personalized_dialog_subtitle)
        val template = getString(R.string.aiso_personalized_dialog_content)
        // Fills the template's eight placeholders with the items in list order.
        val str = template.format(
            contentItems[0],
            contentItems[1],
            contentItems[2],
            contentItems[3],
            contentItems[4],
            contentItems[5],
            contentItems[6],
            contentItems[7]
        )
        val content = SpannableString(str)
        // 为各项内容添加字体与颜色样式
        context?.let {
            // Styling happens only when a context is present. Both spans cover itemIndex up to
            // itemIndex plus the item's length, and EXCLUSIVE_EXCLUSIVE stops them from growing
            // when text is inserted at their edges.
            for (i in contentItems) {
                // Finds only the first occurrence. An item that is absent from the text gets no
                // style, and if its text also appears earlier, the style lands on that earlier
                // spot.
                val itemIndex = content.toString().indexOf(i)
                if (itemIndex >= 0) {
                    // 设置字体
                    content.setSpan(
                        TypefaceSpan(getString(R.string.magic_text_font_family_medium)),
                        itemIndex,
                        itemIndex + i.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // 设置字体颜色
                    content.setSpan(
                        ForegroundColorSpan(it.getColor( R.color.magic_color_text_primary)),
                        itemIndex,
                        itemIndex + i.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        // requireContext throws if the fragment is detached, whereas the other inflations here
        // pass the nullable context.
        val titleView = LayoutInflater.from(requireContext()).inflate(
            R.layout.privacy_change_dialog_title, null
        )
        val dialogTitle = titleView.findViewById<HwTextView>(R.id.cn_title)
        dialogTitle.text = title
        val view = LayoutInflater.from(context).inflate(
            R.layout.dialog_ai_content, null
        )
        val tvSubTitle = view.findViewById<HwTextView>(R.id.sub_title_tv)
        tvSubTitle.text = subtitle
        val tvContent = view.findViewById<HwTextView>(R.id.content_tv)
        tvContent.text = content
        // Cancel and Agree get separate listener instances, tagged 0 and 1, that both hold a
        // reference to this dialog.
        return AlertDialog.Builder(
            context,
            DeviceHelperDelegate.INSTANCE.dialogThemeIdentifier
        ).setCustomTitle(titleView).setView(view).setNegativeButton(
                resources.getString(R.string.cancel),
                PersonalizedDialogClickListener(this, 0)
            ).setPositiveButton(
                R.string.welcome_button_agree,
                PersonalizedDialogClickListener(this, 1)
            ).create()

    }

    companion object {
        const val initialValue: Int = 0

    }
}
