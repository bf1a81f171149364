package com.hihonor.feed.const_

/**
 * 点击来源
 */
object ClickArea {
    /**
     * 点击广告
     */
    const val AD_AREA = "0"

    /**
     * 点击按钮
     */
    const val BUTTON_AREA = "1"
}
