/*
 * Loads page ads through HomeFeedAdCtrl.runWithCopy, passing the page type and query. When
 * pageType is 1, the request-timing type from the activation feed config can stop the load and
 * return an empty list instead. Other page types always go straight to the fetch.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed

/**
 * 主动拉取页面广告
 */
class ActivePageLoader(
    private val pageType: Int,
    private val query: String?,
    private val strictCheck: Boolean,
) {
    /**
     * 主动拉取广告流程
     */
    suspend fun load(): List<HomeFeed> {
        if (pageType == 1) {
            //读取广告拉取时机配置，缺省为进入页面时拉取
            val activationFeed = MainPageConfigManager.getActivationFeed()
            // A missing config, style or timing falls back to "enterPage", so the fetch goes
            // ahead.
            val type = activationFeed?.compStyle?.adRequestTiming?.type ?: "enterPage";
            if (type != "enterPage") {
                //非进入页面时机，仅在严格校验且已有跟踪链接时继续拉取
                if (strictCheck && HomeFeedCtrl.trackingUrl.isNotEmpty()) {

                } else {
                    //关闭预拉取广告
                    return emptyList<HomeFeed>()
                }
            }
        }

        val args = arrayOf(pageType, query)
        // The result is cast unchecked to List<HomeFeed>, so the element types are not checked at
        // this point.
        return HomeFeedAdCtrl.runWithCopy(*args) as List<HomeFeed>
    }

}
