// ButtonActionCallbackLibraryCopies.kt: kind 0 of ButtonActionCallback (same package),
// unchanged, kept out of the build (build-excludes.txt). No file creates the callback with kind 0, and
// its body is a decompiled library internal (a view outline's corner shape, roundedOutline /
// radiusOutline, which nothing in the tree defines).
package unnamed

import android.view.View

class ButtonActionCallbackLibraryCopies(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val radius = first as Int?
                val width = second as Int?
                val ratio = third as Float?
                val view = p1 as View
                val progress = p2 as Float
                // Without a radius, the width defaults to the view's current width and a rounded
                // outline is used; with a radius, the progress value is applied.
                if (radius == null) {
                    roundedOutline(width ?: view.width, ratio)
                } else {
                    radiusOutline(radius, progress)
                }
            }
            else -> Unit
        }
    }
}
