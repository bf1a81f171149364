/*
 * Extends the download button so that, while accessibility focus is on it, each new indicating
 * text without a percent sign is also announced aloud.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.hotsearch.item

import android.content.Context
import android.util.AttributeSet
import com.hihonor.adsdk.base.widget.download.HnDownloadButton

open class HnDownloadButtonWrapper(context: Context, attrs: AttributeSet?) :
    HnDownloadButton(context, attrs) {

    override fun setIndicatingText(text: CharSequence?) {
        super.setIndicatingText(text)

        // 无障碍焦点在下载区域时,播报信息而非进度情况
        if (isAccessibilityFocused && !text.toString().contains("%", false)) {
            announceForAccessibility(text)
        }
    }
}
