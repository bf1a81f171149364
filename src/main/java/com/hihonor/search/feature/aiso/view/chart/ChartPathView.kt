/*
 * Draws one day's slice of a weather forecast chart: a high-temperature curve, its mirrored
 * low-temperature curve, two dots at this day's points and the two temperature labels. setData
 * supplies the whole chart, the items, this day's index, the first solid day and one day's width,
 * and must run before the first draw. onDraw then shifts the canvas so this day's points land
 * inside the view, draws the dots and labels, draws both full curves dashed and dimmed, and
 * finally draws solid segments over them from the beforeIndex point onward.
 */
package com.hihonor.search.feature.aiso.view.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import unnamed.ChartCurve
import unnamed.DayForecastData

class ChartPathView : View {
    /**
     * Holds the curve shared by every day and is read on every onDraw, so setData must set it
     * first or the lateinit access throws.
     */
    lateinit var mChart: ChartCurve

    /**
     * 单位长度
     */
    private var mStep = 0f
    /**
     * Index of the day this view shows; it selects the item, the two points and the canvas offset.
     */
    private var mCurrentIndex = 0
    /**
     * Days with an index below this get filled dots, and the solid line starts at this day's
     * point.
     */
    private var mBeforeIndex = 0
    private lateinit var mItems: List<DayForecastData>

    // 同坐标点
    private lateinit var mHighPoints: List<PointF>
    private lateinit var mLowPoints: List<PointF>

    // 画笔
    private var mLinePaint = Paint()
    private var mTextPaint = Paint()
    private var mPaint = Paint()
    private var mPaintWhite = Paint()

    // 透明度
    private var mSecondaryContentAlpha = 0f
    /**
     * Gap in pixels between a dot's edge and its label.
     */
    private var mTextSpaceSize = 0
    private var mDotDashEffect: DashPathEffect? = null
    private var mNormalSize = 0
    private var mPinkColor = 0
    private var mRedSmallSize = 0
    private var mRedColor = 0
    /**
     * Pixel height of a digit, used to push the low label's baseline below its dot.
     */
    private var mTextHeight = 0f
    private var mIsRTL = false

    internal constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        initPaint(context)
    }

    /**
     * Loads sizes and colours from resources and builds the paints: a round-capped stroke for the
     * curves at the secondary alpha, a centred fill paint for text, a pink fill for dot rings and
     * a red fill for dot centres. With a null context every paint stays default and every size
     * stays 0.
     */
    private fun initPaint(context: Context?) {
        if (context == null) {
            LogUtils.i(
                TAG,
                "initPaint getContext() == null"
            )
            return
        }
        mSecondaryContentAlpha =
            context.resources.getFloat(R.dimen.magic_secondary_content_alpha)
        mLinePaint = Paint()
        mLinePaint.isAntiAlias = true
        mLinePaint.isDither = true
        mLinePaint.style = Paint.Style.STROKE
        mLinePaint.strokeJoin = Paint.Join.ROUND
        mLinePaint.strokeCap = Paint.Cap.ROUND
        mLinePaint.strokeWidth = context.resources.getDimensionPixelSize(R.dimen.ui_1_dip)
            .toFloat()
        mLinePaint.color = context.resources.getColor(
            R.color.magic_text_primary_inverse,
            null
        )
        // Alpha is the fraction times 255, so a fraction of 0.6 gives 153.
        mLinePaint.alpha = (mSecondaryContentAlpha * MAX_TRANSLUCENT_PERCENT).toInt()
        mPaint = Paint()
        mPaint.style = Paint.Style.STROKE
        mPaint.isAntiAlias = true
        mPaint.strokeWidth = context.resources.getDimensionPixelSize(R.dimen.ui_1_dip)
            .toFloat()
        mPaint.color = Color.WHITE
        mTextPaint = Paint()
        val textSize = context.resources.getDimensionPixelSize(R.dimen.ui_5_dip)
        mTextSpaceSize = context.resources.getDimensionPixelSize(R.dimen.ui_4_dip)
        val dotDashSize = textSize.toFloat()
        // Dash and gap both use the 5 dip size, so the curve alternates equal dashes and gaps.
        mDotDashEffect = DashPathEffect(floatArrayOf(dotDashSize, dotDashSize), 0f)
        mTextPaint.reset()
        mTextPaint.isAntiAlias = true
        mTextPaint.color =
            context.resources.getColor(R.color.magic_text_primary_inverse, null)
        mTextPaint.textSize = context.resources.getDimension(R.dimen.magic_text_size_body3)
        mTextPaint.style = Paint.Style.FILL
        mTextPaint.textAlign = Paint.Align.CENTER
        mPaintWhite = Paint()
        mPaintWhite.style = Paint.Style.FILL
        mNormalSize = context.resources.getDimensionPixelSize(R.dimen.ui_3_dip)
        mPinkColor =
            context.resources.getColor(R.color.magic_color_tertiary_translucent, null)
        mPaintWhite.color = mPinkColor
        // From here mPaint is a red fill paint used for dot centres, and it replaces the stroke
        // setup above.
        mPaint = Paint()
        mPaint.style = Paint.Style.FILL
        mRedSmallSize = context.resources.getDimensionPixelSize(R.dimen.ui_2_dip)
        mRedColor = context.resources.getColor(R.color.magic_primary_inverse, null)
        mPaint.color = mRedColor

        // 获取字体的上下高度，用来计算字与线的距离
        val textBound = Rect()
        // Only the first character is measured, and its bounds give a top-to-bottom height.
        mTextPaint.getTextBounds(TEXT_BOUND_STR, 0, 1, textBound)
        mTextHeight = (textBound.bottom - textBound.top).toFloat()
    }

    /**
     * 绘制点
     */
    private fun drawCircle(canvas: Canvas, isHighlight: Boolean) {
        // Returns early when the index runs past either point list, for example index 7 with only
        // 7 points.
        if (mCurrentIndex >= mHighPoints.size || mCurrentIndex >= mLowPoints.size) {
            LogUtils.i(
                TAG,
                "drawCircle mItems == null"
            )
            return
        }
        // Setting the colour also resets alpha to the colour's own alpha, so the dimming below
        // does not compound across draws.
        mPaint.color = mRedColor
        mPaintWhite.color = mPinkColor
        if (!mItems[mCurrentIndex].isHighlight) {
            // Days that are not highlighted are dimmed by the secondary fraction, so 255 becomes
            // 153 at 0.6.
            mPaint.alpha = (mPaint.alpha * mSecondaryContentAlpha).toInt()
            mPaintWhite.alpha = (mPaintWhite.alpha * mSecondaryContentAlpha).toInt()
        }
        // Past days get filled red dots of mNormalSize radius. Other days get a pink disc with a
        // smaller red dot on top, which shows as a ringed marker.
        if (isHighlight) {
            canvas.drawCircle(
                mHighPoints[mCurrentIndex].x, mHighPoints[mCurrentIndex].y.toFloat(),
                mNormalSize.toFloat(), mPaint
            )
            canvas.drawCircle(
                mLowPoints[mCurrentIndex].x, mLowPoints[mCurrentIndex].y.toFloat(),
                mNormalSize.toFloat(), mPaint
            )
        } else {
            canvas.drawCircle(
                mHighPoints[mCurrentIndex].x, mHighPoints[mCurrentIndex].y.toFloat(),
                mNormalSize.toFloat(), mPaintWhite
            )
            canvas.drawCircle(
                mHighPoints[mCurrentIndex].x, mHighPoints[mCurrentIndex].y.toFloat(),
                mRedSmallSize.toFloat(), mPaint
            )
            canvas.drawCircle(
                mLowPoints[mCurrentIndex].x, mLowPoints[mCurrentIndex].y.toFloat(),
                mNormalSize.toFloat(), mPaintWhite
            )
            canvas.drawCircle(
                mLowPoints[mCurrentIndex].x, mLowPoints[mCurrentIndex].y.toFloat(),
                mRedSmallSize.toFloat(), mPaint
            )
        }
    }

    /**
     * 绘制线
     *
     * @param targetPath 目标线
     */
    private fun drawLine(canvas: Canvas, points: List<PointF>, targetPath: Path) {
        // A point at mBeforeIndex is needed to measure from.
        if (points.isEmpty() || mBeforeIndex >= points.size) {
            LogUtils.i(
                TAG,
                "drawLine points == 0 || mBeforeIndex > points.length"
            )
            return
        }
        // 裁剪初始值不用画过度的线
        val srcPath = Path()
        // The straight distance from the first point to the beforeIndex point serves as the start
        // distance along the curve. Points (0,10) and (30,50) give 50, so the solid part starts 50
        // px into the curve and runs to its end.
        val srcPathMeasure = PathMeasure()
        srcPath.moveTo(points[0].x, points[0].y)
        srcPath.lineTo(points[mBeforeIndex].x, points[mBeforeIndex].y)
        srcPathMeasure.setPath(srcPath, false)
        val subStartD = srcPathMeasure.length
        srcPathMeasure.setPath(targetPath, false)
        val subEndD = srcPathMeasure.length
        val destination = Path()
        // startWithMoveTo is true, so the segment begins as a new contour at the cut point.
        srcPathMeasure.getSegment(subStartD, subEndD, destination, true)
        // 画裁剪线
        canvas.drawPath(destination, mLinePaint)
    }

    /**
     * 绘制文字
     */
    private fun drawText(canvas: Canvas) {
        if (mItems.isEmpty() || mCurrentIndex >= mItems.size) {
            LogUtils.i(
                TAG,
                "drawText mItems == null"
            )
            return
        }
        val lowTemp = mItems[mCurrentIndex].lowString
        val highTemp = mItems[mCurrentIndex].highString
        val isHighlight = mItems[mCurrentIndex].isHighlight
        // Days missing either string draw no labels at all.
        if (TextUtils.isEmpty(lowTemp) || TextUtils.isEmpty(highTemp)) {
            return
        }
        if (isHighlight) {
            mTextPaint.alpha = MAX_TRANSLUCENT_PERCENT
        } else {
            mTextPaint.alpha = (mSecondaryContentAlpha * MAX_TRANSLUCENT_PERCENT).toInt()
        }
        // Text is centred on x, and the high label's baseline sits above the dot by its radius
        // plus the gap.
        canvas.drawText(
            highTemp.trim(),
            mHighPoints[mCurrentIndex].x,
            mHighPoints[mCurrentIndex].y - mNormalSize - mTextSpaceSize,
            mTextPaint
        )
        // A baseline marks the bottom of the text, so the low label also adds the digit height to
        // clear its dot.
        canvas.drawText(
            lowTemp.trim(),
            mLowPoints[mCurrentIndex].x,
            mLowPoints[mCurrentIndex].y + mTextHeight + mTextSpaceSize + mNormalSize,
            mTextPaint
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mLinePaint.pathEffect = mDotDashEffect
        mLinePaint.alpha = (mSecondaryContentAlpha * MAX_TRANSLUCENT_PERCENT).toInt()
        // The casts assume the curve's lists hold PointF. They are read again on each draw, so a
        // new chart from setData is picked up.
        mHighPoints = mChart.points as List<PointF>
        mLowPoints = mChart.mirrorPoints as List<PointF>
        val linePath: Path? = mChart.curvePath
        val mirrorPath: Path? = mChart.mirrorPath
        if (mHighPoints.isEmpty() || mLowPoints.isEmpty() || linePath == null || mirrorPath == null) {
            return
        }
        mLinePaint.pathEffect = mDotDashEffect
        if (mIsRTL) {
            // In RTL the offset counts from the last point, so 7 points at index 1 shift the
            // canvas by 5 steps.
            val movePosition = mHighPoints.size - 1 - mCurrentIndex
            canvas.translate(-movePosition * mStep, 0f)
            if (mCurrentIndex < mBeforeIndex) {
                drawCircle(canvas, true)
            } else {
                drawCircle(canvas, false)
            }
            drawText(canvas)
        } else {
            // Shifts the whole curve left by index steps; index 3 with a step of 40 moves it 120
            // px, so this day's stretch of the shared curve lands in the view.
            canvas.translate(-mCurrentIndex * mStep, 0f)
            if (mCurrentIndex < mBeforeIndex) {
                drawCircle(canvas, true)
            } else {
                drawCircle(canvas, false)
            }
            drawText(canvas)
        }
        // The full curves are drawn dashed and dimmed first. drawLine then draws over them solid
        // and at full alpha from beforeIndex, which is why the alpha and dash are reset in
        // between.
        canvas.drawPath(linePath, mLinePaint)
        canvas.drawPath(mirrorPath, mLinePaint)
        mLinePaint.alpha = MAX_TRANSLUCENT_PERCENT
        mLinePaint.pathEffect = null
        drawLine(canvas, mHighPoints, linePath)
        drawLine(canvas, mLowPoints, mirrorPath)
    }

    /**
     * The curve of all [items], the day this view shows ([index]), the first day drawn solid
     * ([beforeIndex]; the days before it are past) and one day's width ([step]), as the weather
     * card's day adapter hands them.
     */
    fun setData(chart: ChartCurve, items: List<DayForecastData>, index: Int, beforeIndex: Int, step: Float) {
        mChart = chart
        mItems = items
        mCurrentIndex = index
        mBeforeIndex = beforeIndex
        mStep = step
        invalidate()
    }

    /**
     * The value is only stored and takes effect at the next draw, which setData triggers.
     */
    fun setIsRtlLocale(isRtl: Boolean) {
        mIsRTL = isRtl
    }

    companion object {
        private val TAG = ChartPathView::class.java.simpleName
        private const val TEXT_BOUND_STR = "1"
        private const val MAX_TRANSLUCENT_PERCENT = 255
    }
}
