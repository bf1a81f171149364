/*
 * Receives page events from FeedBridgeWebView; foldConfig returns FoldConfig's defaults in an
 * entry unless overridden.
 */
package com.hihonor.feed.webview.news

/**
 * 文章模板JS回调接口
 */
interface IFeedJsCallback {
    fun onClick(region: String)

    fun onJumpApp(url: String, pkg: String)

    fun showErrorPage(code: Int)

    fun foldConfig(): FeedJsEntry<FoldConfig> {
        return FeedJsEntry(FoldConfig())
    }
}
