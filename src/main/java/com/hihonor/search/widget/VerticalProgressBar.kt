/*
 * Draws a thin vertical bar: a full-height track in the primary paint, dashed if the attribute
 * asks, with a line from the top whose length follows progress on a fixed scale of 100. Progress
 * is set directly, animated from 0 to 100 by an ObjectAnimator on progressProperty, or filled by
 * resetProgress. The animator is held in progressAnimator until it ends or is cancelled.
 * Attributes give colours, stroke width, dash, and min and max values that clamp progress when
 * they change, though the drawing scale ignores them.
 */
package com.hihonor.search.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.annotation.ColorRes
import androidx.core.animation.addListener
import com.hihonor.search.utils.LogUtils
import unnamed.AttrIds2
import unnamed.FloatPropertyAdapter2

class VerticalProgressBar
    constructor(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
        // When true, only the track gets a 5 px on, 5 px off dash.
        private val dashed: Boolean

        private lateinit var primaryPaint: Paint

        private lateinit var secondaryPaint: Paint

        private var primaryColor = Color.GRAY

        private var secondaryColor = Color.BLUE

        private var strokeWidth = 10f

        private var maxProgress = DEFAULT_MAX_PROGRESS

        private var minProgress = 0

        private var minSet = false

        private var maxSet = false

        private var progressAnimator: Animator? = null

        @JvmField
        var animatedProgress = 0f

        private val interpolator = DecelerateInterpolator()

        private val progressProperty = FloatPropertyAdapter2()

        // The setter does not clamp this; only setMin and setMax pull it into range.
        private var currentProgress = 0

        var progress: Int
            get() = currentProgress
            set(value) {
                if (value == currentProgress) return
                currentProgress = value
                invalidate()
            }

        init {
            val styledAttributes =
                context.obtainStyledAttributes(
                    attrs,
                    AttrIds2.VerticalProgressBar,
                )
            primaryColor = styledAttributes.getColor(3, Color.GRAY)
            secondaryColor = styledAttributes.getColor(5, Color.GRAY)
            strokeWidth = styledAttributes.getDimension(6, 10f)
            dashed = styledAttributes.getBoolean(0, false)
            // setMin runs first, so the minimum is stored unchecked, and setMax then raises a
            // smaller max to it: min 20 and max 10 give max 20.
            setMin(styledAttributes.getInt(2, minProgress))
            setMax(styledAttributes.getInt(1, maxProgress))
            progress = styledAttributes.getInt(4, progress)
            styledAttributes.recycle()
            initPaints()
        }

        // With strokeWidth 0 or less, both paints keep width 0, which drawLine renders as a
        // one-pixel hairline.
        private fun initPaints() {
            primaryPaint =
                Paint()
                    .apply {
                        isAntiAlias = true
                        color = primaryColor
                        if (dashed) {
                            pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
                        }
                    }.also {
                        if (strokeWidth > 0) {
                            it.style = Paint.Style.STROKE
                            it.strokeWidth = strokeWidth
                        }
                    }
            secondaryPaint =
                Paint()
                    .apply {
                        isAntiAlias = true
                        color = secondaryColor
                    }.also {
                        if (strokeWidth > 0) {
                            it.style = Paint.Style.STROKE
                            it.strokeWidth = strokeWidth
                        }
                    }
        }

        /**
         * 重置进度条动画
         */
        fun resetProgress() {
            // Unlike cancelAnimation, this also fills the bar: progress becomes 100 whatever
            // maxProgress is.
            if (progressAnimator != null) {
                if (progressAnimator!!.isRunning) {
                    progressAnimator!!.cancel()
                    LogUtils.i(TAG, "progress refresh anim is running, cancel it.")
                }
                // cancel() ends the animator, whose end listener (cancelAnimation) has already cleared it.
                progressAnimator?.removeAllListeners()
                progressAnimator = null
            }
            progress = DEFAULT_MAX_PROGRESS
        }

        /**
         * 开始进度条动画
         */
        fun animateProgress(duration: Long) {
            // setAutoCancel(true) makes the start cancel any running ObjectAnimator on this view
            // with the same property. Duration is in milliseconds.
            val animator =
                ObjectAnimator
                    .ofFloat(
                        this,
                        progressProperty,
                        0.toFloat(),
                        DEFAULT_MAX_PROGRESS.toFloat(),
                    ).apply {
                        setAutoCancel(true)
                        setDuration(duration)
                        setInterpolator(this@VerticalProgressBar.interpolator)
                        addListener(
                            onEnd = { cancelAnimation() },
                        )
                    }
            animator.start()
            progressAnimator = animator
        }

        /**
         * 取消进度条动画
         */
        fun cancelAnimation() {
            // Does not change progress; it stays where it was when the animation stopped.
            if (progressAnimator != null) {
                if (progressAnimator!!.isRunning) {
                    progressAnimator!!.cancel()
                    LogUtils.i(TAG, "progress refresh anim is running, cancel it.")
                }
                // cancel() ends the animator, whose end listener (cancelAnimation) has already cleared it.
                progressAnimator?.removeAllListeners()
                progressAnimator = null
            }
        }

        // Both lines sit at x = 0 with a centred stroke, so only the right half of each stroke
        // lies inside the view.
        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)

            // 绘制底层的柱状
            canvas.drawLine(
                0f,
                0f,
                0f,
                height.toFloat(),
                primaryPaint,
            )

            // 执行绘制样式,正向绘制，此时表示进度开始
            val startX = 0f
            val startY = 0f
            // Progress 40 on a height of 200 gives 80 px from the top. Values over 100 run past
            // the bottom.
            val progressHeight = progress / MAX_HEIGHT_PROGRESS * height
            canvas.drawLine(startX, startY, startX, progressHeight, secondaryPaint)
        }

        override fun onMeasure(
            widthMeasureSpec: Int,
            heightMeasureSpec: Int,
        ) {
            // The width is half the stroke, truncated, matching the visible half: strokeWidth 10
            // gives 5 and 9 gives 4. The height is the spec size in every mode.
            val measuredWidth = strokeWidth.toInt() / 2
            val measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
            setMeasuredDimension(measuredWidth, measuredHeight)
        }

        /**
         * Sets the minimum value (inclusive) the
         * progress can be.
         *
         * @param min the minimum allowed progress value
         */
        @Synchronized
        fun setMin(min: Int) {
            // A min above a max that is already set is lowered to that max. Only once both bounds
            // are set does a changed min raise progress and request a redraw, through
            // postInvalidate.
            var localMin = min
            if (maxSet && localMin > maxProgress) localMin = maxProgress
            minSet = true
            if (maxSet && localMin != minProgress) {
                minProgress = localMin
                if (currentProgress < localMin) {
                    currentProgress = localMin
                }
                postInvalidate()
            } else {
                minProgress = localMin
            }
        }

        /**
         * Sets the maximum value (inclusive) the
         * progress can be.
         *
         * @param max the maximum allowed progress value,
         */
        fun setMax(max: Int) {
            // Mirrors setMin: once both bounds exist, a changed max pulls progress down, so
            // progress 90 with a new max of 50 becomes 50.
            var localMax = max
            if (minSet && localMax < minProgress) localMax = minProgress
            maxSet = true
            if (minSet && localMax != maxProgress) {
                maxProgress = localMax
                if (currentProgress > localMax) {
                    currentProgress = localMax
                }
                postInvalidate()
            } else {
                maxProgress = localMax
            }
        }

        /**
         * Sets the secondaryPaint color.
         *
         * @param color the color resource id to be used for secondaryPaint
         */
        fun setSecondaryColor(
            @ColorRes color: Int,
        ) {
            // Both paints are rebuilt, so the primary colour and dash are kept.
            secondaryColor = context.resources.getColor(color)
            initPaints()
            invalidate()
        }

        companion object {
            private const val TAG = "VerticalProgressBar"
            private const val DEFAULT_MAX_PROGRESS = 100
            /**
             * This is the drawing scale, used instead of maxProgress.
             */
            private const val MAX_HEIGHT_PROGRESS = 100f
        }
    }
