package unnamed

import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import com.hihonor.uikit.hncurvatureround.widget.HnCurvatureRoundUtils

/** The horizontal inset of a rounded view's outline (HomeActivity: the page's padding info). */
class PaddingProvider(@JvmField val padding: Int)

/**
 * The corner radius of a rounded view's outline. Kind 0 rounds the bottom corners only (the home
 * page's parent layout, as its pre-10 outline does); any other kind rounds all four.
 */
class RadiusProvider(@JvmField val radius: Float, @JvmField val kind: Int) {
    fun radii(): FloatArray =
        if (kind == 0) floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
        else FloatArray(8) { radius }
}

/**
 * Rounded corners of the home page's parent layout on newer ROMs. g2Round (remote switch
 * "key_sw_g2_corner_round") draws the corners with the UI kit's curvature (G2) path, else as plain
 * rounds; roundGuard ("key_sw_corner_round_guard") keeps the outline following the view's size.
 * refresh re-applies the outline of every view it rounded.
 */
object CornerUtils {
    @JvmField
    var roundGuard = true

    @JvmField
    var g2Round = true

    private val views = java.util.WeakHashMap<View, Boolean>()

    private val guard = View.OnLayoutChangeListener { v, l, t, r, b, ol, ot, or, ob ->
        if (r - l != or - ol || b - t != ob - ot) v.invalidateOutline()
    }

    @JvmStatic
    fun applyCorner(view: View, radius: Float, padding: PaddingProvider, radii: RadiusProvider, type: Int) {
        view.outlineProvider = CornerOutline(padding, radii, type)
        view.clipToOutline = true
        view.removeOnLayoutChangeListener(guard)
        if (roundGuard) view.addOnLayoutChangeListener(guard)
        synchronized(views) { views[view] = true }
    }

    @JvmStatic
    fun refresh() {
        val rounded = synchronized(views) { views.keys.toList() }
        for (view in rounded) {
            view.removeOnLayoutChangeListener(guard)
            if (roundGuard) view.addOnLayoutChangeListener(guard)
            view.invalidateOutline()
        }
    }

    private class CornerOutline(
        private val padding: PaddingProvider,
        private val radii: RadiusProvider,
        private val type: Int,
    ) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val rect = RectF(
                padding.padding.toFloat(), view.paddingTop.toFloat(),
                (view.width - padding.padding).toFloat(), (view.height - view.paddingBottom).toFloat()
            )
            val path = if (g2Round) {
                HnCurvatureRoundUtils.getRoundPathArray(view.resources, Path(), type, rect, radii.radii())
            } else {
                Path().apply { addRoundRect(rect, radii.radii(), Path.Direction.CW) }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) outline.setPath(path) else outline.setConvexPath(path)
        }
    }
}
