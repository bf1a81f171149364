package unnamed

import android.content.Context
import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Rounded backgrounds and corner clipping of cards, icons and boxes.
 *
 * Colours are colour resource ids, resolved through the application context. A radii array of one
 * value rounds every corner; four values are the top-left, top-right, bottom-right and bottom-left
 * radii; eight values are passed on as they are. The corner type / corner flags of the callers
 * (10, 11, 14 ...) name the system's rounded-corner style; this host has no system corner
 * curvature, so a style keeps the given radius.
 */
object DrawableUtils {

    /** A rectangle (or shapeType) filled with the colour resource, with the given corner radii. */
    @JvmStatic
    fun createDrawable(
        color: Int = 0,
        radii: FloatArray? = null,
        cornerRadius: FloatArray? = null,
        cornerRadii: FloatArray? = null,
        corners: FloatArray? = null,
        bgColorId: Int = 0,
        colorResId: Int = 0,
        shapeType: Int = GradientDrawable.RECTANGLE,
    ): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = shapeType
        val colorId = firstNonZero(color, bgColorId, colorResId)
        if (colorId != 0) {
            drawable.setColor(AppContextHolder2.getAppContext().getColor(colorId))
        }
        val r = radii ?: cornerRadius ?: cornerRadii ?: corners
        if (r != null && r.isNotEmpty()) {
            drawable.cornerRadii = expandRadii(r)
        }
        return drawable
    }

    /**
     * The Java callers' form (ContentCardViewOne, ThemeDrawableSupplier, ResultCardBase): a rounded rectangle filled
     * with the colour resource [color], with the border of [stroke] (its colour resource and width)
     * and the corner [radii]. With a drawable resource [drawableRes] whose shape is a
     * GradientDrawable (the card's gradient), a copy of that shape is the base and keeps its own
     * fill; [color] fills only when there is no such resource. [cornerType] names a corner style
     * (ResultCardBase passes 11; the radius is kept, see the class comment); [unused4] is null in
     * every caller. [defaultsMask] is the callers' default-arguments mask (bit n set: the n-th
     * argument is left out), which the nulls above already say.
     */
    @JvmStatic
    fun createDrawable(
        color: Int?,
        stroke: StrokeStyle?,
        drawableRes: Int?,
        cornerType: Int?,
        unused4: Any?,
        radii: FloatArray?,
        defaultsMask: Int,
    ): GradientDrawable {
        val context = AppContextHolder2.getAppContext()
        val base = if (drawableRes != null && drawableRes != 0) {
            context.getDrawable(drawableRes)?.mutate() as? GradientDrawable
        } else {
            null
        }
        val drawable = base ?: createDrawable(color ?: 0)
        if (radii != null && radii.isNotEmpty()) {
            drawable.cornerRadii = expandRadii(radii)
        }
        if (stroke != null && stroke.color != 0 && stroke.width > 0f) {
            drawable.setStroke(stroke.width.toInt(), context.getColor(stroke.color))
        }
        return drawable
    }

    /** createDrawable with one corner radius for all corners. */
    @JvmStatic
    fun createShapeDrawable(color: Int, radius: Float): GradientDrawable = createDrawable(color, floatArrayOf(radius))

    /**
     * A rectangle filled with the colour resource [color] (0: none) with the given corner radii, and a
     * border [strokeWidth] px wide in the colour resource [strokeColor] when both are set; [cornerFlags]
     * names a corner style (the radius is kept, see the class comment).
     */
    @JvmStatic
    fun createGradientDrawable(
        color: Int = 0,
        cornerFlags: Int = 0,
        context: Context? = null,
        radii: FloatArray? = null,
        cornerRadii: FloatArray? = null,
        strokeColor: Int = 0,
        strokeWidth: Int = 0,
    ): GradientDrawable {
        val drawable = createDrawable(color, radii ?: cornerRadii)
        if (strokeWidth > 0 && strokeColor != 0) {
            drawable.setStroke(strokeWidth, (context ?: AppContextHolder2.getAppContext()).getColor(strokeColor))
        }
        return drawable
    }

    @JvmStatic
    fun createBackground(
        color: Int = 0,
        cornerRadius: FloatArray? = null,
        colorResId: Int = 0,
        radii: FloatArray? = null,
    ): GradientDrawable = createDrawable(firstNonZero(color, colorResId), radii ?: cornerRadius)

    @JvmStatic
    fun createRoundDrawable(
        color: Int = 0,
        radii: FloatArray? = null,
        bgColorResId: Int = 0,
        cornerRadius: FloatArray? = null,
    ): GradientDrawable = createDrawable(firstNonZero(color, bgColorResId), radii ?: cornerRadius)

    @JvmStatic
    fun createRoundRectDrawable(color: Int, radii: FloatArray?): GradientDrawable = createDrawable(color, radii)

    @JvmStatic
    fun createItemDefaultDrawable(backgroundColorId: Int, radiusArray: FloatArray?): GradientDrawable =
        createDrawable(backgroundColorId, radiusArray)

    /** The radius of a corner style for the given radius (see the class comment). */
    @JvmStatic
    fun resolveRadius(cornerType: Any?, radius: Number): Float = radius.toFloat()

    @JvmStatic
    fun getCornerRadius(cornerType: Any?, radius: Number): Float = radius.toFloat()

    @JvmStatic
    fun computeCornerRadius(cornerType: Any?, radius: Number): Float = radius.toFloat()

    @JvmStatic
    fun computeRadius(cornerType: Any?, radius: Number): Float = radius.toFloat()

    @JvmStatic
    fun adjustRadius(cornerType: Any?, radius: Number): Float = radius.toFloat()

    @JvmStatic
    fun scaleRadius(cornerType: Any?, radius: Number): Float = radius.toFloat()

    /**
     * Clips view to a rounded rectangle of radius; with topCornerType set only the top corners
     * are rounded. backgroundColor (a colour, -1 for none) fills the view behind its content.
     */
    @JvmStatic
    fun applyCornerRadius(
        view: View?,
        radius: Number,
        cornerType: Int = 0,
        topCornerType: Int = 0,
        backgroundColor: Int = -1,
    ) {
        if (view == null) return
        if (backgroundColor != -1) {
            view.setBackgroundColor(backgroundColor)
        }
        clip(view, radius.toFloat(), topCornerType != 0)
    }

    @JvmStatic
    fun applyCorners(view: View?, radius: Number) = applyCornerRadius(view, radius)

    // The forms the cards call as CornerConfig (the same corner helper under the name in their
    // files): the corner style arguments keep the given radius (see the class comment).

    @JvmStatic
    @JvmOverloads
    fun applyCorner(
        view: View?,
        radius: Number,
        topRadius: Any? = null,
        cornerType: Int = 0,
        background: Any? = null,
        flags: Int = 0,
    ) = applyCornerRadius(view, radius, cornerType)

    @JvmStatic
    @JvmOverloads
    fun applyRoundCorner(
        view: View?,
        radius: Number,
        topRadius: Any? = null,
        cornerType: Any? = null,
        background: Any? = null,
        flags: Int = 0,
    ) = applyCornerRadius(view, radius)

    @JvmStatic
    fun calculateRadius(cornerType: Any?, radius: Number): Float = radius.toFloat()

    @JvmStatic
    fun dimensionToPx(cornerType: Any?, radius: Number): Float = radius.toFloat()

    @JvmStatic
    fun radius(cornerStyle: Boolean, radius: Number): Float = radius.toFloat()

    @JvmStatic
    @JvmOverloads
    fun createPlaceholderDrawable(color: Int, floatArray: FloatArray? = null): GradientDrawable =
        createDrawable(color, floatArray)

    @JvmStatic
    @JvmOverloads
    fun createGradientDrawable(colorRes: Int, unit: Int = 0, radii: FloatArray? = null): GradientDrawable =
        createDrawable(colorRes, radii)

    @JvmStatic
    @JvmOverloads
    fun drawable(color: Int, cornerRadii: FloatArray? = null): GradientDrawable =
        createDrawable(color, cornerRadii = cornerRadii)

    @JvmStatic
    fun setRoundCorner(view: View?, radius: Number) = applyCornerRadius(view, radius)

    /**
     * The history cards' long form: radius, a corner type (null for all corners), a background
     * colour (-1 for none), a stroke width and the mask of arguments their caller left at the
     * defaults. The view is clipped to the radius and filled with the colour; no stroke is drawn.
     */
    @JvmStatic
    fun setRoundCorner(view: View?, radius: Number, cornerType: Any?, backgroundColor: Int, strokeWidth: Float, mask: Int) =
        applyCornerRadius(view, radius, backgroundColor = backgroundColor)

    @JvmStatic
    fun setRoundCorners(view: View?, radius: Number, cornerFlags: Int = 0) = applyCornerRadius(view, radius, cornerFlags)

    /** The corner radius of an icon style (AiLog.getTag); a style keeps the given radius here. */
    @JvmStatic
    fun setCorner(style: Any?, radius: Float): Float = radius

    /** Rounds view's corners; with enabled false the clipping is taken off. */
    @JvmStatic
    fun setCornerRadius(view: View?, radius: Number, enabled: Boolean = true) {
        if (view == null) return
        if (enabled) {
            clip(view, radius.toFloat(), false)
        } else {
            view.clipToOutline = false
        }
    }

    private fun clip(view: View, radius: Float, topOnly: Boolean) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                // Top corners only: the rect runs past the bottom edge by the radius.
                val bottom = if (topOnly) v.height + radius.toInt() else v.height
                outline.setRoundRect(0, 0, v.width, bottom, radius)
            }
        }
        view.clipToOutline = true
    }

    /** The outline of the rectangle with rounded corners (top corners only when topOnly), to fill on a canvas. */
    @JvmStatic
    fun roundedRectPath(rect: RectF, topOnly: Boolean, radius: Float): Path {
        val r = floatArrayOf(radius, radius, radius, radius, if (topOnly) 0f else radius, if (topOnly) 0f else radius,
            if (topOnly) 0f else radius, if (topOnly) 0f else radius)
        return Path().apply { addRoundRect(rect, r, Path.Direction.CW) }
    }

    private fun firstNonZero(vararg ids: Int): Int = ids.firstOrNull { it != 0 } ?: 0

    private fun expandRadii(r: FloatArray): FloatArray = when (r.size) {
        8 -> r
        4 -> floatArrayOf(r[0], r[0], r[1], r[1], r[2], r[2], r[3], r[3])
        else -> FloatArray(8) { r[0] }
    }
}

/** Clips the view to rounded corners of [radius]; [cornerType] names a corner style (see DrawableUtils). */
fun View.setRoundCorner(radius: Float, cornerType: Int = 0) {
    DrawableUtils.applyCornerRadius(this, radius, cornerType)
}

/**
 * A rounded rectangle with the given corner [radii] and the border of [stroke] (its colour
 * resource and width); [shapeType] names a corner style (the radius is kept, see DrawableUtils).
 */
fun createRoundDrawable(stroke: StrokeStyle? = null, shapeType: Int = 0, radii: FloatArray? = null): GradientDrawable {
    val drawable = DrawableUtils.createDrawable(radii = radii)
    if (stroke != null && stroke.color != 0 && stroke.width > 0f) {
        drawable.setStroke(stroke.width.toInt(), AppContextHolder2.getAppContext().getColor(stroke.color))
    }
    return drawable
}
