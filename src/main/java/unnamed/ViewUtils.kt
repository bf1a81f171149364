package unnamed

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * View helpers of the pages: dark mode and layout direction (over the functions of
 * ViewUtils2.kt), view height and visibility (hidden views are GONE), rounded clipping.
 */
object ViewUtils {
    @get:JvmName("isDarkModeValue")
    val isDarkMode: Boolean
        get() = isDarkMode()

    @JvmStatic
    fun isDarkMode(): Boolean = unnamed.isDarkMode()

    @JvmStatic
    fun isRtl(context: Context): Boolean = unnamed.isRtl(context)

    @JvmStatic
    fun setHeight(view: View?, height: Int) {
        val params = view?.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }

    @JvmStatic
    fun setVisibleOrGone(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setSubtreeVisible(view: View?, visible: Boolean) = setVisibleOrGone(view, visible)

    /** Clips view to a rounded rectangle whose radius is the dimension radiusRes. */
    @JvmStatic
    fun setRecyclerCornerRadius(view: View?, radiusRes: Int) {
        if (view == null) return
        val radius = view.resources.getDimension(radiusRes)
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(0, 0, v.width, v.height, radius)
            }
        }
        view.clipToOutline = true
    }
}
