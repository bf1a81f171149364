package unnamed

import android.view.View

/**
 * Sets a view's layout height: ViewUtils.setHeight under the other names the tree calls the same
 * step by (ViewSizeUtils.setViewHeight / setHeight, the top-level setViewHeight and
 * applyAnimatedValue forms below).
 */
object ViewSizeUtils {
    @JvmStatic
    fun setViewHeight(height: Int, view: View?) = ViewUtils.setHeight(view, height)

    @JvmStatic
    fun setHeight(height: Int, view: View) = setViewHeight(height, view)

    /** Sets a view's layout width (LocalAppListCardView caps its name container by it). */
    @JvmStatic
    fun setViewWidth(width: Int, view: View?) {
        val params = view?.layoutParams ?: return
        params.width = width
        view.layoutParams = params
    }
}

fun setViewHeight(height: Int, view: View) = ViewSizeUtils.setViewHeight(height, view)

fun View.setViewHeight(height: Int) = ViewSizeUtils.setViewHeight(height, this)

/** An animator's Int value applied as the view's height. */
fun applyAnimatedValue(value: Int, view: View) = ViewSizeUtils.setViewHeight(value, view)

@JvmName("applyAnimatedValueTo")
fun Int.applyAnimatedValue(view: View) = ViewSizeUtils.setViewHeight(this, view)

/** Moves [view] by [offset] px from its place (its top margin; AiHeadObserver's local-result card rows). */
fun applyOffset(offset: Int, view: View) {
    val params = view.layoutParams as android.view.ViewGroup.MarginLayoutParams
    params.topMargin = offset
    view.layoutParams = params
}
