/*
 * Extends the WebView client callbacks with feed actions: item and short-video card clicks,
 * opening an activity, loading more videos, showing a dislike or report popup and clearing data.
 * Scene codes default to honorBoard. Video calls carry both category and draw category ids, each
 * with an optional version.
 */
package com.hihonor.feed.webview.base

import android.content.Intent
import android.view.View

import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.net.model.InfosJson
import com.hihonor.feed.ui.base.DislikeAndReport

interface IWebNewsListener : IWebViewClientListener {
    /**
     * isReport has no default, so a caller that leaves out the defaulted parameters before it must
     * pass it by name.
     */
    fun itemClick(item: InfoStream, position: Int, isForward: Boolean = false, forwardSourceId: String? = null, sceneCode: String = "honorBoard", isReport: Boolean)

    fun jumpActivity(intent: Intent, back: Class<*>)

    fun onLoadMoreVideoList(feeds: InfoStream)

    fun onLittleVideoCardClick(view: View, item: InfosJson, parentPosition: Int, position: Int, categoryId: String,
                               categoryDrawId: String, categoryVersion: Long?, categoryDrawVersion: Long?, tabId: String?, sceneCode: String? = "honorBoard")

    fun showPopUpWindow(view: View, dislike: DislikeAndReport?, position: Int)

    fun clearData()

    fun onReleaseMore(
        videoDatas: ArrayList<InfosJson>,
        categoryId: String,
        categoryDrawId: String,
        categoryVersion: Long?,
        categoryDrawVersion: Long?,
        sceneCode: String? = "honorBoard"
    )
}
