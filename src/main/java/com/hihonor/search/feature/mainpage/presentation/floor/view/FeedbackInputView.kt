package com.hihonor.search.feature.mainpage.presentation.floor.view

import android.content.Context
import android.util.AttributeSet
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText

/**
 * The satisfaction survey's free-text reason field (dialog_satisfaction_survey): a multi-line edit
 * box; the dialog caps its length, counts its characters and hides the keyboard from it.
 */
class FeedbackInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : HwEditText(context, attrs, defStyleAttr)
