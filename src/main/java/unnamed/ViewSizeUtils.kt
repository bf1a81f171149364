package unnamed

import android.view.View

/**
 * Sets a view's layout height. The tree calls this one step under several names (ViewSizeUtils
 * .setViewHeight / setHeight, the top-level setViewHeight and applyAnimatedValue forms below).
 */
object ViewSizeUtils {
    /** Gives [view] the layout height [height] (px, or a LayoutParams constant); a view without layout params is left as it is. */
    @JvmStatic
    fun setViewHeight(height: Int, view: View) {
        val params = view.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }

    @JvmStatic
    fun setHeight(height: Int, view: View) = setViewHeight(height, view)
}

fun setViewHeight(height: Int, view: View) = ViewSizeUtils.setViewHeight(height, view)

fun View.setViewHeight(height: Int) = ViewSizeUtils.setViewHeight(height, this)

/** An animator's Int value applied as the view's height. */
fun applyAnimatedValue(value: Int, view: View) = ViewSizeUtils.setViewHeight(value, view)

@JvmName("applyAnimatedValueTo")
fun Int.applyAnimatedValue(view: View) = ViewSizeUtils.setViewHeight(this, view)
