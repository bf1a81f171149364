/*
 * Dialog fragment that shows the privacy agreement text for one of two region types, "DR1" or
 * "DR2", before the user accepts. onCreateDialog takes the region from agreementType, or else from
 * the issue country, and fills one format string from string resources. It then passes each
 * inserted piece to setLinkSpan, which marks that piece as colored text or as a link that opens a
 * named activity. interestChecked holds the interest checkbox state: each region sets its default,
 * and each click on the box updates it. The cancel and agree buttons are handled by
 * AgreementDialogClickListener with codes 0 and 1. Dismissing the dialog asks a hosting
 * AgreementActivity to finish, and a multi-window change usually dismisses it.
 */
package com.hihonor.search.feature.privacyprotocol.presentation.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import com.hihonor.search.R
import com.hihonor.search.base.presentation.dialog.BaseDialog
import com.hihonor.search.feature.privacyprotocol.presentation.ui.AgreementActivity
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.hwcheckbox.widget.HwCheckBox
import com.hihonor.uikit.hwscrollview.widget.HwScrollView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.AreaControl
import unnamed.ClickableLinkSpan
import unnamed.DeviceHelperDelegate
import unnamed.AgreementDialogClickListener
import unnamed.DismissListener
import unnamed.LinkClickListener
import unnamed.MultiWindowActivity
import unnamed.AppLog

@NBSInstrumented
class AgreementDialog : BaseDialog() {
    @JvmField
    var contentListener: Function2<Any?, Any?, Any?>? = null
    @JvmField
    var interestListener: Function1<Any?, Any?>? = null
    /**
     * Set to each region's default in onCreateDialog, then overwritten on every checkbox click;
     * JvmField exposes it as a plain field.
     */
    @JvmField
    var interestChecked = false
    /**
     * When null, onCreateDialog derives the region from the issue country but does not write the
     * result back here.
     */
    var agreementType: String? = null

    /**
     * Styles the first occurrence of partString inside totalString on spanStr. partString must
     * occur in totalString, otherwise indexOf returns -1 and setSpan rejects the range. For
     * example, with totalString "Read Terms" and partString "Terms", the span covers indexes 5 to
     * 10.
     */
    fun setLinkSpan(
        totalString: String,
        partString: String,
        spanStr: SpannableString,
        clickActivityName: String? = "",
        side: String? = "") {
        val characterStyle: CharacterStyle
        // A null or empty activity name yields plain colored text with no click; a name yields a
        // clickable span whose listener gets the name, this dialog and the side string.
        if (clickActivityName.isNullOrEmpty()) {
            val linkColor = requireActivity().getColor(R.color.magic_color_text_primary)
            characterStyle = ForegroundColorSpan(linkColor)
        } else {
            characterStyle =
                ClickableLinkSpan(requireActivity(), LinkClickListener(clickActivityName, this, side))
        }
        spanStr.setSpan(
            characterStyle,
            totalString.indexOf(partString),
            totalString.indexOf(partString) + partString.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // A second span over the same range adds the typeface, so each marked piece gets both its
        // color or link and the font.
        spanStr.setSpan(
            AppLog.createTypefaceSpan(requireActivity()),
            totalString.indexOf(partString),
            totalString.indexOf(partString) + partString.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A restored instance dismisses itself and finishes the activity, but the code still goes
        // on to build and return a new dialog.
        if (savedInstanceState != null) {
            dismiss()
            activity?.finish()
            LogUtils.i("AgreementDialog", "onCreateDialog: dismissDialog")
        }
        val title = getString(R.string.welcome_dialog_subtext_a_title)
        val agreeSubTitle = getString(R.string.welcome_dialog_subtext_b_title)
        val titleView =
            LayoutInflater.from(requireContext()).inflate(R.layout.privacy_change_dialog_title, null)
        titleView.findViewById<HwTextView>(R.id.cn_title).text = title
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.dialog_agreement_content, null)
        contentView.findViewById<HwTextView>(R.id.sub_title_tv).text = agreeSubTitle
        val contentTv = contentView.findViewById<HwTextView>(R.id.content_tv)
        val scrollView = contentView.findViewById<HwScrollView>(R.id.hsv_interest)
        val interestOverSeasCheckBox =
            contentView.findViewById<HwCheckBox>(R.id.interest_ovs_check_box)
        // This local name hides the property, so the derived region is used only in this method.
        val agreementType = agreementType ?: AreaControl.parseRegionCode(AreaControl.getIssueCountry())
        when (agreementType) {
            "DR1" -> {
                // DR1 hides the interest area and leaves the box unchecked.
                scrollView.visibility = View.GONE
                interestChecked = false
                // The same resource strings are passed to format and then to setLinkSpan, so each
                // one must appear verbatim in the formatted text for its span to be placed.
                val description = String.format(
                    resources.getString(R.string.tips_phone_device_information_revise_6),
                    resources.getString(R.string.welcome_text_1),
                    resources.getString(R.string.tips_extends_introduce),
                    resources.getString(R.string.welcome_text_5),
                    resources.getString(R.string.tips_permissions_use_introduce),
                    resources.getString(R.string.welcome_text_6),
                )
                val descriptionSpan = SpannableString(description)
                // No activity name is given here, so this piece is only colored and cannot be
                // clicked.
                setLinkSpan(
                    description,
                    resources.getString(R.string.welcome_text_1),
                    descriptionSpan
                )
                // No side is given, so the listener gets the default empty side.
                setLinkSpan(
                    description,
                    resources.getString(R.string.tips_extends_introduce),
                    descriptionSpan,
                    "ExpansionActivity"
                )
                setLinkSpan(
                    description,
                    resources.getString(R.string.welcome_text_5),
                    descriptionSpan,
                    "UserAgreementActivity",
                    "DR1"
                )
                setLinkSpan(
                    description, resources.getString(
                        R.string.tips_permissions_use_introduce
                    ), descriptionSpan, "PermissionActivity",
                    "DR1"
                )
                setLinkSpan(
                    description,
                    resources.getString(R.string.welcome_text_6),
                    descriptionSpan,
                    "PrivacyActivity",
                    "DR1"
                )
                contentTv.text = descriptionSpan
                contentTv.movementMethod = LinkMovementMethod.getInstance()
            }

            "DR2" -> {
                // DR2 shows the interest area with the box checked by default.
                scrollView.visibility = View.VISIBLE
                interestChecked = true
                val description = String.format(
                    resources.getString(R.string.welcome_copywriting_revise_3),
                    resources.getString(R.string.welcome_text_1),
                    resources.getString(R.string.welcome_text_permissions_notice),
                    resources.getString(R.string.welcome_text_2),
                    resources.getString(R.string.welcome_text_permissions_address_book),
                    String.format(
                        resources.getString(R.string.welcome_text_permissions),
                        resources.getString(R.string.welcome_permission_position_label)
                    ),
                    resources.getString(R.string.welcome_text_5),
                    resources.getString(R.string.welcome_text_6),
                )
                val descriptionSpan = SpannableString(description)
                setLinkSpan(
                    description,
                    resources.getString(R.string.welcome_text_1),
                    descriptionSpan
                )
                setLinkSpan(
                    description,
                    resources.getString(R.string.welcome_text_permissions_notice),
                    descriptionSpan
                )
                setLinkSpan(
                    description,
                    resources.getString(R.string.welcome_text_2),
                    descriptionSpan
                )
                setLinkSpan(
                    description,
                    resources.getString(R.string.welcome_text_permissions_address_book),
                    descriptionSpan
                )
                // The nested format is rebuilt exactly as in the description, so indexOf finds the
                // same substring.
                setLinkSpan(
                    description,
                    String.format(
                        resources.getString(R.string.welcome_text_permissions),
                        resources.getString(R.string.welcome_permission_position_label)
                    ),
                    descriptionSpan
                )
                setLinkSpan(
                    description,
                    resources.getString(R.string.welcome_text_5),
                    descriptionSpan,
                    "UserAgreementActivity",
                    agreementType
                )
                setLinkSpan(
                    description,
                    resources.getString(R.string.welcome_text_6),
                    descriptionSpan,
                    "PrivacyActivity",
                    agreementType
                )
                contentTv.text = descriptionSpan
                contentTv.movementMethod = LinkMovementMethod.getInstance()
            }

            else -> {
                // Any other region finishes the host activity, while the dialog below is still
                // built with empty content text.
                activity?.finish()
            }
        }
        // Shows the region default; the click listener then copies the box's state after each
        // toggle.
        interestOverSeasCheckBox.isChecked = interestChecked
        interestOverSeasCheckBox.setOnClickListener {
            interestChecked = interestOverSeasCheckBox.isChecked
        }
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(context, DeviceHelperDelegate.instance.delegate.getDialogThemeIdentifier())
        // Negative and positive buttons pass codes 0 and 1 to the same listener type; the dismiss
        // listener gets 1.
        val dialog: AlertDialog = builder.setCustomTitle(titleView).setView(contentView)
            .setNegativeButton(resources.getString(R.string.cancel), AgreementDialogClickListener(this, 0))
            .setPositiveButton(R.string.welcome_button_agree, AgreementDialogClickListener(this, 1))
            .setOnDismissListener(DismissListener(1)).create()
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? AgreementActivity)?.finishIfPossible()
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        LogUtils.i("AgreementDialog", "multiwindow:$isInMultiWindowMode")
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        // Entering multi-window always dismisses the dialog; leaving it dismisses too, unless the
        // host is a MultiWindowActivity whose isYoyoAgent is true.
        if ((activity as? MultiWindowActivity)?.isYoyoAgent == true && !isInMultiWindowMode) return
        try {
            // Allowing state loss lets dismissal run even after the state has been saved; any
            // Throwable thrown here is swallowed.
            dismissAllowingStateLoss()
        } catch (e: Throwable) {
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
