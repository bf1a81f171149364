/*
 * Initial WebViewState stamped with its creation time in milliseconds, so instances created at
 * different moments are not equal.
 */
package com.hihonor.feed.ui.newsdetailpage

data class InitState(val time: Long = System.currentTimeMillis()) : WebViewState
