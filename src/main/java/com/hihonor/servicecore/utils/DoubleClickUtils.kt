/*
 * Filters repeated taps by comparing the current time with the last accepted tap. Times come from
 * System.nanoTime scaled down to milliseconds, so changes to the wall clock do not affect them.
 * Views and menu items share LAST_CLICK_MAP, keyed by view id or hash code, while the overload
 * without a view keeps one global lastTime. A tap counts as repeated while its gap is at most the
 * interval, and repeated taps do not move the stored time.
 */
package com.hihonor.servicecore.utils

import android.util.LruCache
import android.view.MenuItem
import android.view.View

/**
 * DoubleClickUtils
 */
object DoubleClickUtils {
    private const val BREAK_TIME = 800
    private const val MAX_SIZE = 10
    private const val TAG = "DoubleClickUtils"
    /**
     * Divides nanoseconds down to milliseconds, so BREAK_TIME and intervalTime are in
     * milliseconds.
     */
    private const val UNIT_TIME = 1000000
    /**
     * Holds the last accepted click time per key for at most ten keys; a key evicted from the
     * cache is treated as never clicked.
     */
    private val LAST_CLICK_MAP = LruCache<Int, Long>(MAX_SIZE)
    /**
     * Last accepted time for the overload without a view only; 0 means no tap has been recorded
     * yet.
     */
    private var lastTime: Long = 0

    /**
     * isDoubleClick
     *
     * @param view view
     * @param hashCode whether to key the view by its hash code instead of its id
     * @param intervalTime intervalTime
     * @return isDoubleClick
     */
    fun isDoubleClick(view: View?, hashCode: Boolean = false, intervalTime: Int? = null): Boolean {
        // A null view always counts as a double click, so its click is dropped.
        var result = true
        view?.apply {
            // By default, views that share an id share one entry; passing hashCode keys each view
            // object separately.
            val viewId = if (hashCode) view.hashCode() else view.id
            // This local reads the cache and hides the lastTime field.
            val lastTime = LAST_CLICK_MAP[viewId]
            val currentTime = System.nanoTime() / UNIT_TIME
            Logger.d(TAG, "isDoubleClick view:$viewId, lastClickTime:$lastTime, " +
                    " currentTime:$currentTime")
            if (lastTime != null) {
                val gapTime = currentTime - lastTime
                val breakTime = intervalTime ?: BREAK_TIME
                // Example with the default of 800: taps at 0, 500 and 900 ms give false, true and
                // false, because 500 falls within the interval and 900 is measured from 0, not
                // from 500.
                if (gapTime > breakTime) {
                    LAST_CLICK_MAP.put(viewId, currentTime)
                    result = false
                }
                Logger.d(TAG, "isDoubleClick gap:$gapTime, BREAK_TIME:$breakTime")
            } else {
                LAST_CLICK_MAP.put(viewId, currentTime)
                result = false
            }
        }
        Logger.d(TAG, "isDoubleClick result:$result")
        return result
    }

    /**
     * isDoubleClick
     *
     * @param intervalTime intervalTime
     * @return isDoubleClick
     */
    fun isDoubleClick(intervalTime: Int? = null): Boolean {
        // Unlike the view overload, a first call here returns false and only records the time.
        var result = false
        val currentTime = System.nanoTime() / UNIT_TIME
        if (0L != lastTime) {
            val gapTime = currentTime - lastTime
            val breakTime = intervalTime ?: BREAK_TIME
            if (gapTime > breakTime) {
                lastTime = currentTime
            } else {
                result = true
            }
            Logger.d(TAG, "isDoubleClick gap:$gapTime, BREAK_TIME:$breakTime")
        } else {
            lastTime = currentTime
        }
        return result
    }

    /**
     * isDoubleClick
     *
     * @param view menu item
     * @return isDoubleClick
     */
    fun isDoubleClick(view: MenuItem?): Boolean {
        var result = true
        view?.apply {
            // Menu items are always keyed by hash code and always use BREAK_TIME.
            result = setDoubleClick(true, view.hashCode(), BREAK_TIME)
        }
        Logger.d(TAG, "isDoubleClick result:$result")
        return result
    }

    private fun setDoubleClick(result: Boolean, viewId: Int, breakTime: Int): Boolean {
        // result is returned when a recent entry lies within breakTime. A missing entry, or a gap
        // larger than breakTime, stores the current time and returns false.
        var finalResult = result
        val lastTime = LAST_CLICK_MAP[viewId]
        val currentTime = System.nanoTime() / UNIT_TIME
        Logger.d(TAG, "isDoubleClick view:$viewId, lastClickTime:$lastTime, " +
                " currentTime:$currentTime")
        if (lastTime != null) {
            val gapTime = currentTime - lastTime
            if (gapTime > breakTime) {
                LAST_CLICK_MAP.put(viewId, currentTime)
                finalResult = false
            }
            Logger.d(TAG, "isDoubleClick gap:$gapTime, BREAK_TIME:$breakTime")
        } else {
            LAST_CLICK_MAP.put(viewId, currentTime)
            finalResult = false
        }
        return finalResult
    }
}
