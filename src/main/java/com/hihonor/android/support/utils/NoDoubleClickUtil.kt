/*
 * Per-view-id click throttle. It keeps each id's last accepted click time in a 10-entry LruCache
 * and rejects later clicks within 1500 ms.
 */
package com.hihonor.android.support.utils

import android.util.LruCache
import android.view.View

object NoDoubleClickUtil {
    private const val BREAK_TIME = 1500
    private val LAST_CLICK_MAP: LruCache<Int, Long> = LruCache(10)

    /**
     * 判断两次点击的间隔，如果小于，则认为是多次无效点击
     *
     * @param view 要点击的view，form|textView|image|button
     * @return true
     */
    fun isDoubleClick(view: View?): Boolean {
        var lastClickTime: Long? = null
        var thisClickTime: Long
        if (view != null) {
            // Views with the same id, including View.NO_ID, share one entry.
            val viewId = view.id
            lastClickTime = LAST_CLICK_MAP[viewId]
            thisClickTime = System.nanoTime() / 1000 / 1000
            if (lastClickTime == null) {
                LAST_CLICK_MAP.put(viewId, thisClickTime)
                return false
            }
            val interval = thisClickTime - lastClickTime!!
            // For example, if the last click was at 1000 ms and this one is at 2400, 1400 ≤ 1500,
            // so it is rejected and 1000 is kept; a click at 2600 passes. A null view always
            // counts as a double click.
            if (interval > BREAK_TIME) {
                LAST_CLICK_MAP.put(viewId, thisClickTime)
                return false
            }
        }
        return true
    }
}
