/*
 * Forces an image view into a fixed aspect ratio chosen by coverType. The type is read from the
 * first attribute of ThemeAttrIds.ATTRS_SINGLE at inflation, or set later through setCardType,
 * which requests a new layout. Unknown types keep whatever size super.onMeasure chose.
 */
package com.hihonor.search.feature.mainpage.presentation.view

import android.content.Context
import android.util.AttributeSet
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import unnamed.ThemeAttrIds

class FeedsCoverImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : HwImageView(context, attrs, 0) {

    private var coverType = ""
    private val validCoverTypes = listOf("0","1","2","3")

    init {
        val typedArray = context.obtainStyledAttributes(attrs, ThemeAttrIds.ATTRS_SINGLE)
        coverType = typedArray.getString(0) ?: ""
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (coverType !in validCoverTypes) {
            return
        }
        // Sizes come from the spec sizes, not from super's result. "0" makes a square from the
        // width. "1" sets width to height / 2 * 3 with integer division, so height 101 gives 150.
        // "2" is 16:9 from the width, so 1080 gives 607. "3" sets height to width / 4 * 3, so 1080
        // gives 810.
        when (coverType) {
            "0" -> {
                val mWidthMeasureSpec = MeasureSpec.getSize(widthMeasureSpec)
                setMeasuredDimension(mWidthMeasureSpec, mWidthMeasureSpec)
            }
            //景观样式
            "1" -> {
                val measureSpec = MeasureSpec.getSize(heightMeasureSpec)
                setMeasuredDimension(measureSpec / 2 * 3, measureSpec)
            }
            //宽屏
            "2" -> {
                val mWidthMeasureSpec = MeasureSpec.getSize(widthMeasureSpec)
                setMeasuredDimension(mWidthMeasureSpec, (mWidthMeasureSpec / 16f * 9).toInt())
            }
            //其他
            else -> {
                val mWidthMeasureSpec = MeasureSpec.getSize(widthMeasureSpec)
                setMeasuredDimension(mWidthMeasureSpec, mWidthMeasureSpec / 4 * 3)
            }
        }
    }

    fun setCardType(cardType: String) {
        coverType = cardType
        requestLayout()
    }
}
