/*
 * TextWatcher for the feedback description. After each edit, it refreshes the character counter
 * and then has the activity re-check the submit button.
 */
package com.hihonor.android.support.ui

import android.text.Editable
import android.text.TextWatcher
import com.hihonor.android.support.R
import com.hihonor.android.support.constants.Constants
import com.hihonor.android.support.databinding.ActivitySupportFeedbackBinding

class FeedbackTextWatcher(private val binding: ActivitySupportFeedbackBinding, private val activity: FeedbackActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (s != null) {
            // 字数统计
            val color = if (s.length >= Constants.MAX_LENGTH) R.color.magic_support_counter_max_red else R.color.magic_color_text_tertiary
            binding.describeLl.feedbackCounter.setTextColor(activity.resources.getColor(color))
            // For example, 37 characters gives "37/500".
            val text = "" + s.length + "/" + Constants.MAX_LENGTH
            binding.describeLl.feedbackCounter.setText(text)
            // The plural form is picked by the current length, and the length and limit are passed
            // as format arguments for screen readers.
            binding.describeLl.feedbackCounter.contentDescription = activity.resources.getQuantityString(R.plurals.support_accessibility_edit_counter, s.length, s.length, Constants.MAX_LENGTH)
            // Called after the counter update, so the submit state follows every edit.
            activity.dealWithSubmitBtnState()
        }
    }
}
