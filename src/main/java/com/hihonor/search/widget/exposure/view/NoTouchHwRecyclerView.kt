/*
 * Gives an HwRecyclerView that never intercepts touches, so events go to its children first and
 * reach the list's own onTouchEvent only when no child takes them.
 */
package com.hihonor.search.widget.exposure.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

@SuppressLint("SoonBlockedPrivateApi")
class NoTouchHwRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HwRecyclerView(context, attrs, defStyleAttr) {

    /**
     * Returning false on every action also means a drag that starts on a child is never taken over
     * for scrolling.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

}
