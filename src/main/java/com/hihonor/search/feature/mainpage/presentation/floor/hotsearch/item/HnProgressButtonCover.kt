/*
 * After the parent's layout pass, stretches the third child, if any, over the button's full size;
 * getChildAt returns null when there are fewer than three children.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.hotsearch.item

import android.content.Context
import android.util.AttributeSet

class HnProgressButtonCover(context: Context, attrs: AttributeSet?) :
    HnDownloadButtonWrapper(context, attrs) {

    final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val progressButtonCover = getChildAt(2)
        progressButtonCover?.layout(0, 0, r - l, b - t)
    }
}
