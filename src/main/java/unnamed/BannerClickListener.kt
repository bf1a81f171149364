package unnamed

import android.view.View
import com.hihonor.search.feature.mainpage.data.remote.model.BannerContentCard
import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo

/**
 * A content banner's click: source 1 is the card's button (its button links), 0 the card itself
 * (the card's links); the holder opens the links and records the click with the source as its
 * click type.
 */
class BannerClickListener(
    private val holder: BannerContentViewHolder,
    private val bannerInfo: BannerInfo,
    private val card: BannerContentCard,
    private val source: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val links = if (source == 1) card.button?.buttonLink else card.linkList
        holder.handleClick(bannerInfo, links, source.toString())
    }
}
