package com.hihonor.search.feature.privacyprotocol.presentation.ui

import android.content.Context
import android.util.AttributeSet
import com.hihonor.uikit.hwviewpager.widget.HwViewPager

/**
 * A pager as tall as its tallest page (a plain ViewPager fills its parent's height), for the banner
 * pages of the AI search settings (SettingsViewModel's pager).
 */
class WrapContentHeightViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HwViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // the pager adds its pages while it measures, so a first pass comes before the pages are read
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            height = maxOf(height, child.measuredHeight)
        }
        val heightSpec = if (height > 0) MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
