package unnamed

import android.app.Activity
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo
import com.hihonor.search.utils.LogUtils

/** The report values of a card's link jump: the card's track code and page. */
data class CardLinkTrack(val token: String, val pageName: String)

/** Whether a card has ad links (web or deep links, types 1 and 2) to open; [needLink] also asks for a link address. */
fun hasCardAndTopLinkAds(adLinks: List<LinkInfo>, needLink: Boolean): Boolean =
    adLinks.any { !needLink || !it.link.isNullOrEmpty() }

/**
 * Opens a card's ad links in order ([CoroutineDispatchUtils.openLinks]'s rule, one link at a time) and
 * gives the index of the link that started, or -1 when none did. The report values are only logged.
 */
fun exposeCardAndTopLinkAds(
    activity: Activity,
    columnIndex: Int,
    adLinks: List<LinkInfo>,
    trackParams: CardLinkTrack,
    locationFrom: String
): Int {
    LogUtils.i("CardTopLinkAds", "column=$columnIndex from=$locationFrom track=$trackParams size=${adLinks.size}")
    adLinks.forEachIndexed { index, link ->
        if (CoroutineDispatchUtils.openLinks(activity, listOf(link))) return index
    }
    return -1
}
