package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import com.hihonor.search.R

/**
 * The hot search pager's page dots: one dot per page, the selected one drawn in the text colour and
 * the others faded. Fixed style B pages vertically, so its dots stand in a column; other styles lay
 * them in a row.
 */
class HotSearchIndicatorView(style: String, context: Context) : LinearLayout(context) {

    companion object {
        /** A dot's size in pixels; each dot keeps the same size again as its gap. */
        @JvmField
        val DOT_SIZE: Int = (6 * Resources.getSystem().displayMetrics.density).toInt()
    }

    private var selected = 0

    init {
        orientation = if (HotSearchController.isFixedStyleB(style)) VERTICAL else HORIZONTAL
    }

    /** Builds [count] dots with the first one selected. */
    fun setCount(count: Int) {
        removeAllViews()
        repeat(count) {
            val dot = View(context)
            dot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(context.getColor(R.color.magic_color_text_primary))
            }
            val params = LayoutParams(DOT_SIZE, DOT_SIZE)
            val gap = DOT_SIZE / 2
            params.setMargins(gap, gap, gap, gap)
            addView(dot, params)
        }
        selected = 0
        setCurrentItemSelect(0)
    }

    /** Rebuilds the dots when the page count changed, keeping the selection when it is still a page. */
    fun updateCount(count: Int) {
        if (count == childCount) return
        val keep = selected
        setCount(count)
        if (keep < count) setCurrentItemSelect(keep)
    }

    fun setCurrentItemSelect(position: Int) {
        selected = position
        for (i in 0 until childCount) {
            getChildAt(i).alpha = if (i == position) 1f else 0.3f
        }
    }
}
