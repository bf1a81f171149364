/*
 * Stateless accessibility helpers. They speak an announcement, make a view report a chosen class
 * name to screen readers, and space out digits so they are read one by one.
 */
package com.hihonor.android.support.utils

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo

object AccessibilityUtils {
    private const val TAG = "AccessibilityUtils"
    fun broadcastContent(content: String, context: Context) {
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // When accessibility is off, nothing is built or sent.
        if (accessibilityManager.isEnabled) {
            val accessibilityEvent = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            accessibilityEvent.contentDescription = content
            accessibilityManager.sendAccessibilityEvent(accessibilityEvent)
        }
    }

    fun changeViewVoiceBroadcastType(view: View?, nameOfViewType: String?) {
        if (view != null && nameOfViewType != null && nameOfViewType.isNotEmpty()) {
            // Replaces any delegate already on the view and reports the given name as the class in
            // both events and node info. A null view or a null or empty name leaves the view
            // untouched.
            view.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
                    super.onInitializeAccessibilityEvent(host, event)
                    event.className = nameOfViewType
                }

                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.className = nameOfViewType
                }
            }
        }
    }

    /**
     * 只有数字逐个进行播报，非数字进行整体播报，确保数字单个播报
     * @param targetNumber
     * @return 处理后的内容
     */
    fun singleSpeechNumber(targetNumber: String): String {
        // Empty input is returned as is, which also avoids a negative capacity of 2*0-1 below.
        if (TextUtils.isEmpty(targetNumber)) {
            return targetNumber
        }
        // A capacity of 2n-1 fits the worst case, where every character except the last is a digit
        // followed by a space.
        val str = StringBuilder(2*targetNumber.length-1)
        for (i in targetNumber.indices) {
            str.append(targetNumber[i])
            //是最后一个不追加
            if (i < (targetNumber.length - 1)) {
                //是数字就使用空格隔离追加，让播报分离
                if (Character.isDigit(targetNumber[i])) {
                    // For example, "a12b3" becomes "a1 2 b3". There is no trailing space, because
                    // the last character never gets one.
                    str.append(" ")
                }
            }
        }
        return str.toString()
    }
}
