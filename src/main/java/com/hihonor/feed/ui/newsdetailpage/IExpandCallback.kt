/*
 * Reports whether a web expand succeeded; the empty default lets implementers skip it.
 */
package com.hihonor.feed.ui.newsdetailpage

interface IExpandCallback {
    fun webExpandCallback(success: Boolean) {}
}
