/*
 * Converts between dp and pixels using the system display density; dp2px rounds half up, so 10 dp
 * at density 2.75 gives 28 px.
 */
package com.hihonor.servicecore.utils

import android.content.res.Resources

/**
 * 传入dp的数值,转成px,避免使用分散的px,向不同的分辨率的进行适配
 */
object DensityUtils {
    fun dp2px(dpValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    fun px2dp(pxValue: Int): Float {
        val scale = Resources.getSystem().displayMetrics.density
        return pxValue / scale
    }
}
