package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos

/**
 * The result page's top card floor (its callers: QueryHeadFilter builds it from the online search
 * head, OnlineSearchModel carries it, ResultFragment hands it to TopCardAdapter, which shows it). [template] is the
 * top card type the floor renders (QueryHeadFilter maps types 2 and 3 to 6), [mCardData] the head's top cards.
 * Nothing in the tree sets [isCurrentPage], [subResource] or [intentId]; they keep their plain defaults.
 */
class TopCardData(
    @JvmField val template: Int,
    @JvmField val topTitle: String?,
    @JvmField val mCardData: List<TopCardVos>?,
    @JvmField val query: String?,
    @JvmField val templateCode: String?,
) {
    /** The same card list under the name ResultViewModel2 reads. */
    @JvmField
    val cards: List<TopCardVos>? = mCardData

    var isCurrentPage: Boolean = false

    var subResource: String? = null

    var intentId: String? = null

    /** The card's layout type, read by TopCardAdapter's configuration callback (type 1 rebinds); nothing sets it. */
    var layoutType: Int = 0

    override fun toString(): String =
        "TopCardData(template=$template, topTitle=$topTitle, cards=${mCardData?.size}, query=$query, templateCode=$templateCode)"
}
