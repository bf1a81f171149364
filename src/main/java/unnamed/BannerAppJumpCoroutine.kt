/*
 * Runs a banner's app-market jump: it logs the package, passes the banner, holder and package name
 * to BannerAppViewHolder.requestBySdk, then reports a click through BannerTracker.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo
import com.hihonor.search.utils.LogUtils

class BannerAppJumpCoroutine(
    private val bannerInfo: BannerInfo,
    private val holder: BannerAppViewHolder,
    private val packageName: String,
    private val pageId: String
) {

    suspend fun jumpToAppMarket() {
        LogUtils.i("ABannerAppVH", "jumpToAppMarket " + packageName)

        BannerAppViewHolder.requestBySdk(bannerInfo, holder, packageName)


        // The link type comes from the first link after sorting; a null card, a null list or an
        // empty list gives -1.
        val type = bannerInfo.applicationCard?.linkList?.let {

            val comparator = SortComparator(18)
            it.sortedWith(comparator).firstOrNull()?.linkType

        } ?: -1


        BannerTracker.trackBannerClick(type, bannerInfo, holder.position, pageId, holder.componentDataSource())
    }

}
