/*
 * A flow collector that logs the category id of each emitted body JSON and rebuilds the activity's
 * toolbar from it.
 */
package com.hihonor.feed.ui.newsdetailpage

import com.hihonor.feed.net.model.BodyJson
import com.hihonor.servicecore.utils.Logger
import kotlinx.coroutines.flow.FlowCollector

/**
 * BodyJson Observer
 *
 */
internal class NewsDetailActivityObserveData31<T>(private val activity: NewsDetailActivity) : FlowCollector<BodyJson?> {
    override suspend fun emit(bodyJson: BodyJson?) {

        Logger.d("__TextDetailNew", StringBuilder().append("loadBodyJson:").append(bodyJson?.categoryId).toString())
        // Null is passed through as well, so initToolBar runs on every emission, including null
        // ones.
        activity.initToolBar(bodyJson)
    }
}
