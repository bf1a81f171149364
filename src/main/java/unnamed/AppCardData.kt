package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.CardVos
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo

/**
 * One app of a recommendation card row, as the row's adapter binds it (TopAppCardIconStyleAdapter):
 * the row's item ([info], whose secCardData holds the request ids), the app's card ([cardVos]) and
 * its position in the row.
 */
class AppCardData(@JvmField val info: ItemInfo, @JvmField val cardVos: CardVos, @JvmField val position: Int) {
    /** The row's item, under the name some callers read it by. */
    val itemInfo: ItemInfo get() = info

    /** The app's card, under the name some callers read it by. */
    val vos: CardVos get() = cardVos
}
