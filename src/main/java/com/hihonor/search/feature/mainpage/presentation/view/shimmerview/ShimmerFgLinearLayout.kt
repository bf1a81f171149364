/*
 * Renders the children of a linear layout as a gradient-filled silhouette while shimmering is on,
 * and draws them normally otherwise. onLayout takes the union of the children's rectangles and
 * builds a diagonal gradient shader across it. dispatchDraw paints that gradient into an offscreen
 * layer and keeps it only where the children, drawn into an alpha-only mask bitmap, are opaque.
 * Colours and stops come from two optional array resources read once at construction, before any
 * shader exists.
 */
package com.hihonor.search.feature.mainpage.presentation.view.shimmerview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import com.hihonor.search.widget.exposure.view.ExposureLinearLayout

import unnamed.AttrIds

class ShimmerFgLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = DEFAULT_VALUE
) : ExposureLinearLayout(context, attrs, defStyleAttr) {

    /**
     * Alpha-only bitmap the size of the view that receives the children's drawing each frame; it
     * is recreated when the view size changes or the bitmap has been recycled.
     */
    private var maskBitmap: Bitmap? = null
    private var maskCanvas: Canvas? = null
    /**
     * DST_IN keeps the gradient already in the layer and scales it by the mask's alpha, so
     * transparent pixels of the children erase the gradient there.
     */
    private val maskXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    /**
     * Union of the children's rectangles from the last layout, or null when there are no children;
     * the gradient is painted only inside it.
     */
    var contentBounds: Rect? = null

    var shimmerAnimator: ValueAnimator? = null
    /**
     * Read on every dispatchDraw; false means children draw normally with no mask work. Setting it
     * does not invalidate the view by itself.
     */
    var isShimmering = false
    private var colors: IntArray = intArrayOf(
        Color.parseColor("#FFD163"),
        Color.parseColor("#5AC5FF"),
        Color.parseColor("#6EB0FD"),
        Color.parseColor("#8F8CFF")
    )

    private var positions: FloatArray = floatArrayOf(0.03f, 0.21f, 0.52f, 0.81f)
    val shaderMatrix = Matrix()
    val paint: Paint

    init {
        paint = Paint().apply {
            color = Color.BLACK
            style = Paint.Style.FILL
            isDither = true
            isAntiAlias = true
        }
        setWillNotDraw(false)
        // Index 0 of this styleable names a colour array and index 1 a float array of gradient
        // stops.
        val typedArray = context.obtainStyledAttributes(attrs, AttrIds.attrsShimmer)
        val colorsResId = typedArray.getResourceId(0, 0)
        if (colorsResId != 0) {
            val obtain = resources.obtainTypedArray(colorsResId)
            val list = mutableListOf<Int>()
            for (i in 0 until obtain.length()) {
                val color = obtain.getColor(i, 0)
                // Entries that resolve to 0 are dropped, so a five-entry array with one 0 yields
                // four colours; its length then no longer matches the stops.
                if (color != 0) {
                    list.add(color)
                }
            }
            colors = list.toTypedArray().toIntArray()
            obtain.recycle()
        }

        val positionsResId = typedArray.getResourceId(1, 0)
        if (positionsResId != 0) {
            val obtain = resources.obtainTypedArray(positionsResId)
            val list = mutableListOf<Float>()
            for (i in 0 until obtain.length()) {
                val color = obtain.getFloat(i, 0.0f)
                // Negative stops are dropped, while 0 and missing entries (defaulting to 0) are
                // kept.
                if (color >= 0.0f) {
                    list.add(color)
                }
            }
            positions = list.toTypedArray().toFloatArray()
            obtain.recycle()
        }
        typedArray.recycle()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (!isShimmering || width == 0 || height == 0) {
            super.dispatchDraw(canvas)
            return
        }
        // 初始化模板，如果还没有模板或者尺寸变化或者之前保存的模板被回收
        if ((maskBitmap?.let { it.width != width || it.height != height || it.isRecycled } != false)
        ) {
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8).also {
                maskCanvas = Canvas(it)
            }
        }
        // The offscreen layer confines DST_IN to the gradient drawn here, so content beneath the
        // view in the parent is untouched.
        val saveLayer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        contentBounds?.let { bounds ->
            canvas.drawRect(bounds, paint)
        }
        // Clearing first removes the previous frame's children, so moved or removed content leaves
        // no alpha behind.
        maskCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        maskCanvas?.apply {
            val save = save()
            translate(0.toFloat(), 0.toFloat())
            try {
                // Children draw into the mask instead of the real canvas, so while shimmering they
                // are seen only through the gradient.
                super.dispatchDraw(this)
            } finally {
                restoreToCount(save)
            }
        }
        maskBitmap?.let {
            paint.xfermode = maskXfermode
            canvas.drawBitmap(it, 0f, 0f, paint)
        }
        // Reset so the next gradient fill draws with normal blending.
        paint.xfermode = null
        paint.maskFilter = null
        // Restoring the layer composites the masked gradient onto the view's canvas.
        canvas.restoreToCount(saveLayer)
    }

    override fun getDrawingRect(outRect: Rect?) {
        super.getDrawingRect(outRect)
    }

    override fun invalidateDrawable(drawable: Drawable) {
        super.invalidateDrawable(drawable)
        // Any change in a hosted drawable redraws the whole layout.
        invalidate()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        var bounds: Rect? = null
        // Example: children at (0,0,100,50) and (0,60,80,120) union to (0,0,100,120).
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val newBounds = Rect(child.left, child.top, child.right, child.bottom)
            if (bounds != null) {
                bounds.union(newBounds)
            } else {
                bounds = newBounds
            }
        }
        // The shader is rebuilt only when the bounds change, so ordinary relayouts reuse it. With
        // no children the bounds become null and the old shader stays, but no rectangle is drawn.
        if (bounds != contentBounds) {
            contentBounds = bounds
            contentBounds?.let {
                // MIRROR makes the colors reflect back past the ends. When filtering leaves
                // colors and positions of different lengths, the colors are spread evenly.
                paint.shader = LinearGradient(
                    it.left.toFloat(),
                    it.top.toFloat(), it.right.toFloat(),
                    it.bottom.toFloat(),
                    colors,
                    positions.takeIf { p -> p.size == colors.size },
                    Shader.TileMode.MIRROR
                )
            }
        }
    }

    companion object {

        private const val DEFAULT_VALUE = 0
    }
}
