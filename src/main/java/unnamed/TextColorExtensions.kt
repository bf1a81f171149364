package unnamed

import android.content.Context
import android.widget.TextView
import com.hihonor.search.R

/**
 * Colours a row's texts: the secondary text colour while secondary is set (a loading or already
 * opened row, a secondary recommendation), the primary text colour otherwise. Missing views are
 * left alone.
 */
fun Context.setTextColorSecondary(secondary: Boolean, vararg textViews: TextView?) {
    val color = getColor(if (secondary) R.color.magic_color_text_secondary else R.color.magic_color_text_primary)
    textViews.forEach { it?.setTextColor(color) }
}
