/*
 * A shared no-argument factory that builds a new WrapContentLinearLayoutManager from
 * serviceCoreGlobalContext each time it is invoked.
 */
package com.hihonor.feed.ui.feedvideo.detailList

import com.hihonor.feed.widget.WrapContentLinearLayoutManager
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext

internal object FeedVideoDetailListLayoutManagerFactory : () -> WrapContentLinearLayoutManager {
    override fun invoke() =
        WrapContentLinearLayoutManager(serviceCoreGlobalContext)
}
