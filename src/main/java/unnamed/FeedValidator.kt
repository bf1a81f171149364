package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.IFeedsData

/**
 * The card checks the home feed load (HomeFeedLoadCoroutine) and the result feed load
 * (ActionDispatchFunction) run on each feed before it is shown, by feed card type
 * (1 content, 2 section/video, 3 operation text cover, 4 and 5 e-commerce ads, 6 picture,
 * 7 special subject). A card is kept when it carries what its holder shows (title, cover, text or
 * video) and a link to open.
 */
internal object FeedValidator {

    /** Content card; the double-column page (show type 2) shows a cover, so it needs one too. */
    fun isValidType1Feed(feed: IFeedsData, showType: Int?): Boolean =
        !feed.title().isNullOrBlank() &&
            (showType != 2 || !feed.coverUrl().isNullOrBlank()) &&
            hasImageLinks(feed.linkList(false))

    fun isValidType2Feed(feed: IFeedsData): Boolean =
        !feed.title().isNullOrBlank() && !feed.coverUrl().isNullOrBlank() && hasImageLinks(feed.linkList(false))

    fun isValidType3Feed(feed: IFeedsData): Boolean =
        !feed.coverText().isNullOrBlank() && hasImageLinks(feed.linkList(false))

    fun isValidType4Feed(feed: IFeedsData): Boolean =
        !feed.title().isNullOrBlank() && !feed.coverUrl().isNullOrBlank() && hasImageLinks(feed.linkList(false))

    fun isValidType5Feed(feed: IFeedsData): Boolean =
        !feed.title().isNullOrBlank() && feed.videoUrl().isNotBlank() && hasImageLinks(feed.linkList(false))

    fun isValidType6Feed(feed: IFeedsData): Boolean =
        !feed.coverUrl().isNullOrBlank() && hasImageLinks(feed.linkList(false))

    /**
     * True when one of the first [limit] links has a target (a link or an app package); a missing or
     * empty list passes only when [allowEmpty].
     */
    fun hasImageLinks(links: List<LinkInfo>?, allowEmpty: Boolean = false, limit: Int = 6): Boolean {
        if (links.isNullOrEmpty()) return allowEmpty
        return links.take(limit).any { !it.link.isNullOrBlank() || !it.pkgName.isNullOrBlank() }
    }
}
