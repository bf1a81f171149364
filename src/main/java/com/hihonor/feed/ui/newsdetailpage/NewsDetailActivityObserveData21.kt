/*
 * A flow collector that loads each non-null URL entry into the news detail activity through
 * loadNews.
 */
package com.hihonor.feed.ui.newsdetailpage

import com.hihonor.servicecore.utils.Logger
import kotlinx.coroutines.flow.FlowCollector

/**
 * LoadUrl observer
 */
internal class NewsDetailActivityObserveData21<T>(private val activity: NewsDetailActivity) : FlowCollector<UrlEntry?> {

    override suspend fun emit(urlEntry: UrlEntry?) {
        // A null entry is skipped, so nothing is logged or loaded for it.
        urlEntry ?: return
        Logger.d("__TextDetailNew", "loadNews url: ${urlEntry.url}")
        activity.loadNews(urlEntry.url)
    }
}
