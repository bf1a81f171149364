/*
 * Callback bound to one InfoStream: when a list of extra video items arrives, it logs the stream
 * and stores the list as that stream's moreVideoData.
 */
package com.hihonor.feed.ui.newsdetailpage

import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.net.model.InfosJson
import com.hihonor.servicecore.utils.Logger

internal class OnLoadMoreVideoListCallback(
    private val infoStream: InfoStream
) : (List<InfosJson>) -> Unit {
    override fun invoke(p1: List<InfosJson>) {
        Logger.d("__NewsDetailViewModel", "onLoadMoreVideoList infoStream:$infoStream")
        infoStream.moreVideoData = p1
    }
}
