/*
 * Drawable that applies alpha and color filter to one anti-aliased, dithered paint and reports
 * translucent opacity; its outline comes from the base Drawable implementation.
 */
package com.hihonor.android.support.utils.multiscreen.drawable

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class CornerDrawable(backgroundColor: ColorStateList) : Drawable() {
    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    override fun draw(canvas: Canvas) {}
    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha
    }

    /**
     * Reported as translucent whatever the alpha, so callers cannot assume it fully covers what
     * lies beneath.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getOutline(outline: Outline) {
        super.getOutline(outline)
    }

    override fun setColorFilter(filter: ColorFilter?) {
        mPaint.colorFilter = filter
    }
}
