/*
 * Sizes a FrameLayout to a width-to-height ratio, with its height capped at the window height.
 * updateMaxWh refreshes that cap and, when DeviceUtil2 allows split, picks column-based width
 * limits from HwColumnSystem by device posture; it then requests layout. onMeasure takes the
 * limited width, derives height as width divided by aspectRatio, and if that is too tall, fixes
 * the height at the cap and shrinks the width to match. Until updateMaxWh has run, column limits
 * are off and the full measured width is used.
 */
package com.hihonor.search.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.hwcolumnsystem.widget.HwColumnSystem

import unnamed.DeviceUtil2
import unnamed.ScreenUtils

class AspectRatioFrameLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    /**
     * Window height in pixels, read at construction and again in updateMaxWh; no measured height
     * goes above it.
     */
    private var maxHeight: Int

    /**
     * Width divided by height; a value above 1 selects the wide column limit in onMeasure. Each
     * change re-runs layout.
     */
    var aspectRatio: Double = 1.0
        set(value) {
            field = value
            this.requestLayout()
        }

    /**
     * Column width limits in pixels; 0 means the measured width is used as is.
     */
    private var wideColumnWidth = 0
    private var narrowColumnWidth = 0
    /**
     * Only updateMaxWh sets this, so it stays false until that method is called.
     */
    private var aspectEnabled: Boolean = false

    init {
        maxHeight = ScreenUtils.getWindowHeight(context)
    }

    fun updateMaxWh() {
        maxHeight = ScreenUtils.getWindowHeight(context)
        val screenHelper = HwColumnSystem(
            context,
            "c4m24g8-c8m24g8-c12m24g8"
        )
        // Only used in the log line below to record which branch ran.
        var recordType = 1
        if (!DeviceUtil2.isSplitAllowed()) {
            aspectEnabled = false
        } else {
            aspectEnabled = true
            if (DeviceUtil2.isPadPortrait()) {
                recordType = 2
                // Zero here makes wide ratios on pad portrait fall back to the full measured
                // width.
                wideColumnWidth = 0
                narrowColumnWidth = screenHelper.getColumnWidth(4).toInt()
            } else if (DeviceUtil2.isPadLandscape()) {
                recordType = 3
                narrowColumnWidth = screenHelper.getColumnWidth(4).toInt()
                // Falls back to the 4-column width when fewer than 6 columns are available.
                wideColumnWidth = if (screenHelper.getTotalColumnCount() >= 6) {
                    screenHelper.getColumnWidth(6).toInt()
                } else {
                    narrowColumnWidth
                }
            } else {
                recordType = 4
                narrowColumnWidth = screenHelper.getColumnWidth(4).toInt()
                wideColumnWidth = if (screenHelper.getTotalColumnCount() >= 8) {
                    screenHelper.getColumnWidth(8).toInt()
                } else {
                    narrowColumnWidth
                }
            }
        }
        LogUtils.i(
            "AspectRatio",
            "updateMaxWh type:$recordType, ww:${ScreenUtils.getWindowWidth(context)}, hh:$maxHeight" +
                ", ratio:$aspectRatio" +
                ", density:${Resources.getSystem().displayMetrics.density}" +
                ", count:${screenHelper.getTotalColumnCount()}" +
                ", single:${screenHelper.getSingleColumnWidth()}" +
                ", w4:$narrowColumnWidth, w8:$wideColumnWidth"
        )
        // Needed so the new limits and cap take effect without waiting for another layout trigger.
        requestLayout()
    }

    fun setItemView(itemView: View) {
    }

    public override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val width = MeasureSpec.getSize(widthSpec)
        if (aspectEnabled) {
            // Wide ratios use the wider column span; zero means no column limit
            var realWidth = narrowColumnWidth
            if (aspectRatio > 1) {
                realWidth = wideColumnWidth
            }
            if (realWidth == 0) {
                realWidth = width
            }
            // A column width never exceeds what the parent offers.
            realWidth = minOf(realWidth, width)

            // Example: maxHeight 2000, ratio 0.5, realWidth 1200 gives 2400 > 2000, so the view
            // becomes 1000 wide and 2000 tall.
            if (realWidth / aspectRatio > maxHeight) {
                super.onMeasure(
                    MeasureSpec.makeMeasureSpec(
                        (maxHeight * aspectRatio).toInt(),
                        MeasureSpec.EXACTLY
                    ), MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)
                )
            } else {
                super.onMeasure(
                    MeasureSpec.makeMeasureSpec(realWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(
                        (realWidth / aspectRatio).toInt(),
                        MeasureSpec.EXACTLY
                    )
                )
            }
        } else {
            if (width / aspectRatio > maxHeight) {
                super.onMeasure(
                    MeasureSpec.makeMeasureSpec(
                        (maxHeight * aspectRatio).toInt(),
                        MeasureSpec.EXACTLY
                    ), MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)
                )
            } else {
                // Keeps the parent's width spec and mode; only the height is forced exact.
                super.onMeasure(
                    widthSpec,
                    MeasureSpec.makeMeasureSpec((width / aspectRatio).toInt(), MeasureSpec.EXACTLY)
                )
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
