package com.hihonor.android.support.view

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import com.hihonor.android.support.utils.AccessibilityUtils
import com.hihonor.uikit.hwedittext.widget.HwEditText

class AccessibilityHwEditText : HwEditText {
    /**
     * Runs the base node setup first, then replaces the text it produced with a version passed
     * through AccessibilityUtils.singleSpeechNumber before accessibility services read it.
     */
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        if (info != null) {
            // A null text stays null, so an empty field without a hint announces nothing.
            info.text = info.text?.let { AccessibilityUtils.singleSpeechNumber(it.toString()) }
        }
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    constructor(context: Context) : super(context)

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs 属性
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs 属性
     * @param defStyleAttr 样式
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)
}
