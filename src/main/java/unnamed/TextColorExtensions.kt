package unnamed

import android.content.Context
import android.widget.TextView
import com.hihonor.search.R

/**
 * Colours a row's name text: the secondary text colour while secondary is set (a loading row, a
 * secondary recommendation), the primary text colour otherwise. A missing view is left alone.
 */
fun Context.setTextColorSecondary(secondary: Boolean, textView: TextView?) {
    val colorRes = if (secondary) R.color.magic_color_text_secondary else R.color.magic_color_text_primary
    textView?.setTextColor(getColor(colorRes))
}
