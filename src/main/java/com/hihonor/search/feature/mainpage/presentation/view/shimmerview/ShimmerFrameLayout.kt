/*
 * Draws an animated ShimmerDrawable behind a frame layout's children and holds exposure data for
 * the view. At construction it reads sizes, padding, background colour, duration and optional
 * colour and stop arrays from styled attributes, applies the padding to the layout, and hands
 * everything plus the RTL direction to the drawable once. The drawable is sized to the full view
 * in onSizeChanged and painted before the children in dispatchDraw. A looping animator that
 * startShimmer creates lazily drives it, and onDetachedFromWindow cancels that animator. Because
 * the layout is the drawable's callback, each invalidation from the drawable redraws the layout.
 */
package com.hihonor.search.feature.mainpage.presentation.view.shimmerview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.IProvideExposureData

import unnamed.AttrIds
import unnamed.ShimmerDrawable
import unnamed.ViewUtils

/**
 * [ShimmerFrameLayout] is a layout that wraps views and draws an animated gradient decoration
 * behind them. To start the animation, call [startShimmer].
 */
class ShimmerFrameLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0), IProvideExposureData {
    /**
     * One field backs both getEsData/setEsData and getExposureObjData/setExposureObjData, so each
     * pair sees the other's writes; clearEsData sets it to null.
     */
    private var exposureData: ExposureDatas? = null
    private var colors = intArrayOf(
        Color.parseColor("#E49BB8"),
        Color.parseColor("#7EC8FF"),
        Color.parseColor("#7EC8FF"),
        Color.parseColor("#6DAAFF"),
        Color.parseColor("#D5A2FF"),
        Color.parseColor("#FFD777"),
        Color.parseColor("#FF8FA5"),
        Color.parseColor("#E49BB8")
    )
    /**
     * Default stops, one for each default colour.
     */
    private var positions = floatArrayOf(0f, 0.11f, 0.4f, 0.52f, 0.66f, 0.85f, 0.97f, 1f)

    val shimmer = ShimmerDrawable()

    private val shimmerWidth: Float
    private val shimmerHeight: Float
    private val padding: Float
    private val backgroundColor: Int
    private var animationDuration: Int = 2000
    /**
     * Toggling redraws at once; false skips the decoration, but the children still draw.
     */
    var decoVisible: Boolean = true
        set(value) {
            field = value
            invalidate()
        }
    init {
        animationDuration = 2000
        val typedArray = context.obtainStyledAttributes(attrs, AttrIds.attrsOfferDeco)
        // The fallbacks are raw pixel values (8, 48 and 32 px), not scaled by density.
        shimmerWidth = typedArray.getDimension(3, 8.toFloat())
        shimmerHeight = typedArray.getDimension(2, 48.toFloat())
        padding = typedArray.getDimension(6, 32.toFloat())
        backgroundColor = typedArray.getColor(1, Color.TRANSPARENT)
        animationDuration = typedArray.getColor(0, 2000)
        val padding = this.padding.toInt()
        // The same inset on all four sides; with the default 32 px, a 400x200 view leaves 336x136
        // for content.
        setPadding(padding, padding, padding, padding) // 设置上下左右的内边距
        val colorsResId = typedArray.getResourceId(4, 0)
        if (colorsResId != 0) {
            val obtain = resources.obtainTypedArray(colorsResId)
            val list = mutableListOf<Int>()
            for (i in 0 until obtain.length()) {
                val color = obtain.getColor(i, 0)
                // Zero-valued colours are dropped, and negative stops are dropped below, so the
                // two arrays can end up with different lengths.
                if (color != 0) {
                    list.add(color)
                }
            }
            colors = list.toTypedArray().toIntArray()
            obtain.recycle()
        }

        val positionsResId = typedArray.getResourceId(5, 0)
        if (positionsResId != 0) {
            val obtain = resources.obtainTypedArray(positionsResId)
            val list = mutableListOf<Float>()
            for (i in 0 until obtain.length()) {
                val values = obtain.getFloat(i, 0.0f)
                if (values >= 0.0f) {
                    list.add(values)
                }
            }
            positions = list.toTypedArray().toFloatArray()
            obtain.recycle()
        }
        // The parameters reach the drawable only here; nothing later passes it new values.
        shimmer.injectParameter(
            colors,
            positions,
            shimmerWidth,
            shimmerHeight,
            this.padding,
            backgroundColor,
            animationDuration,
            ViewUtils.isRtl(context)
        )
        // Routes the drawable's invalidations to invalidateDrawable below.
        shimmer.callback = this
        typedArray.recycle()
    }

    fun startShimmer() {
        with(shimmer) {
            // Reuses the animator stored on the drawable, so repeated calls never create a second
            // one.
            val animator1 = animator ?: run {
                // In RTL the value runs from 360 down to 0, so the sweep moves the other way.
                val animator: ValueAnimator = if (isRtl) {
                    ValueAnimator.ofFloat(360.toFloat(), 0.toFloat())
                } else {
                    ValueAnimator.ofFloat(0.toFloat(), 360.toFloat())
                }.apply {
                    duration = animationDuration.toLong()
                    // Loops until onDetachedFromWindow cancels it.
                    repeatCount = ValueAnimator.INFINITE
                    interpolator = LinearInterpolator()
                    addUpdateListener { ShimmerDrawable.onShimmerUpdate(this@with, it) }
                }
                this.animator = animator
                animator
            }
            // Starting only when not running keeps repeated calls from restarting a cycle midway;
            // after a detach has cancelled it, a new call starts it again from the beginning.
            animator1.takeIf { !it.isRunning }?.start()
        }
    }

    override fun clearEsData() {
        exposureData = null
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Drawn before super.dispatchDraw so children paint on top of the decoration.
        if (decoVisible) {
            shimmer.apply {
                draw(canvas)
            }
        }
        super.dispatchDraw(canvas)
    }

    /**
     * Backs isFindChildExposureView; setFindChildExposureView writes it.
     */
    var findChild: Boolean = true

    override fun getEsData(): ExposureDatas? {
        return exposureData
    }

    fun getExposureObjData(): ExposureDatas? {
        return exposureData
    }

    override fun invalidateDrawable(drawable: Drawable) {
        super.invalidateDrawable(drawable)
        invalidate()
    }

    override val isFindChildExposureView: Boolean
        get() = findChild

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the infinite animator while detached; the animator object stays on the drawable
        // for a later startShimmer.
        shimmer.animator?.cancel()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Bounds cover the whole view, padding included, so the decoration extends past the
        // content area.
        shimmer.setBounds(0, 0, w, h)
    }

    override fun setEsData(ex: ExposureDatas?) {
        exposureData = ex
    }

    fun setExposureObjData(ex: ExposureDatas?) {
        exposureData = ex
    }

    override fun setFindChildExposureView(find: Boolean) {
        findChild = find
    }
}
