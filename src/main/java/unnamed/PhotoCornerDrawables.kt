package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.GradientDrawable
import com.hihonor.search.R

/**
 * The photo thumbnail's placeholder (PhotosResultView): a rectangle in [color] (a colour int; null
 * takes the inverse placeholder colour) whose corners of [cornerType] are rounded by [radius] px.
 */
fun createGradientDrawable(context: Context, cornerType: ItemKind2, radius: Float, color: Int?): GradientDrawable =
    GradientDrawable().apply {
        setColor(color ?: context.getColor(R.color.magic_placeholder_inverse))
        when (cornerType) {
            ItemKind2.ALL -> cornerRadius = radius
        }
    }

/** Whether images may still be loaded for this context: false once its activity is finishing or destroyed. */
fun Context.checkContext(): Boolean {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is Activity) {
            return !current.isFinishing && !current.isDestroyed
        }
        current = current.baseContext
    }
    return true
}
