/*
 * Text view that draws a shadow whose radius, offsets and color come from the ShadowTextView
 * styled attributes. setShadowLayer applies these values at the start of every onDraw, so changes
 * to the public fields take effect on the next draw.
 */
package com.hihonor.feed.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import com.hihonor.feed.R
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class ShadowTextView : HwTextView {

    /**
     * Defaults are a transparent color with zero radius and offsets, which the single-argument
     * constructor keeps.
     */
    var mShadowColor = context.getColor(R.color.transparent)
    var mDx = 0f
    var mDy = 0f
    var mRedius = 0f

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributeSet(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributeSet(attrs)
    }

    private fun initAttributeSet(attrs: AttributeSet?) {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowTextView)
        mRedius = typeArray.getDimension(R.styleable.ShadowTextView_radius, 0f)
        mDx = typeArray.getDimension(R.styleable.ShadowTextView_dx, 0f)
        mDy = typeArray.getDimension(R.styleable.ShadowTextView_dy, 0f)
        mShadowColor = typeArray.getColor(
            R.styleable.ShadowTextView_shadowColor,
            context.getColor(R.color.transparent)
        )
        typeArray.recycle()
    }

    /**
     * Assigning mDx or the other fields does not request a redraw by itself. The new shadow
     * appears only when something else redraws the view.
     */
    override fun onDraw(canvas: Canvas) {
        setShadowLayer(mRedius, mDx, mDy, mShadowColor)
        super.onDraw(canvas)
    }

}
