/*
 * Collects each web view state from a flow, logs it, and applies it to the activity through
 * setWebViewState.
 */
package com.hihonor.feed.ui.newsdetailpage

import com.hihonor.servicecore.utils.Logger

/**
 * web progress state observer
 *
 */
internal suspend fun NewsDetailActivity.collectWebViewState(webViewState: WebViewState) {
    Logger.i("__TextDetailNew", "progress Flow:$webViewState")
    setWebViewState(webViewState)
}
