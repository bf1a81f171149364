/*
 * ViewSwitcher calls the factory once for each of its two children, so each child gets its own row
 * carrying the same two ids, and code can find the text and the badge by id in whichever child is
 * showing.
 */
package unnamed

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.presentation.view.DarkWordViewSwitcher
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

/**
 * Makes the two views the search box's dark-word switcher rotates: the word's text
 * (et_search_input_text) followed by its icon or label badge (ic_icon, hidden until bound).
 */
class DarkWordViewFactory(private val switcher: DarkWordViewSwitcher) : ViewSwitcher.ViewFactory {

    override fun makeView(): View {
        val context = switcher.context
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        // The row goes straight into the switcher, which is a FrameLayout, so it takes that
        // parent's layout params.
        row.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        val text = TextView(context)
        text.id = R.id.et_search_input_text
        // The text stays on one line and ends in an ellipsis, so a long word cannot push the badge
        // onto a second line.
        text.maxLines = 1
        text.ellipsize = TextUtils.TruncateAt.END
        // With wrap-content width the badge sits right after the text instead of at the far end of
        // the row.
        row.addView(text, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ))
        val icon = HwImageView(context)
        icon.id = R.id.ic_icon
        icon.visibility = View.GONE
        row.addView(icon, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ))
        return row
    }
}
