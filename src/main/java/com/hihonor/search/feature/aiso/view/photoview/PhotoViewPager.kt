/*
 * Both touch paths delegate to HwViewPager and turn any Throwable into false. The intercept path
 * logs the message under the tag PhotoViewPager, while the touch path drops it silently.
 */
package com.hihonor.search.feature.aiso.view.photoview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwviewpager.widget.HwViewPager

/**
 * View pager that treats exceptions thrown while handling touch events as unhandled events.
 */
class PhotoViewPager(context: Context, attrs: AttributeSet?) : HwViewPager(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: Throwable) {
            LogUtils.i("PhotoViewPager", e.message)
            // Returning false leaves the gesture with the child view instead of taking it over for
            // paging.
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return try {
            super.onTouchEvent(event)
        } catch (e: Throwable) {
            false
        }
    }
}
