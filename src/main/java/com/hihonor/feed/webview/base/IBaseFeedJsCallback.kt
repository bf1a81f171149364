/*
 * Callbacks for web content: link clicks and the column width given to the page.
 */
package com.hihonor.feed.webview.base

interface IBaseFeedJsCallback {
    /**
     * 点击web侧链接
     */
    fun onClickJump(jump: String)

    /**
     * 跟web侧交互列宽
     */
    fun getWebColumnWidth(): Int
}
