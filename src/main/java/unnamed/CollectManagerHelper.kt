package unnamed

import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.HnCollectItemData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData

/**
 * The collect center's locked card in the local results: the card states its view model posts
 * and the row that stands for the locked collected items.
 */
object CollectManagerHelper {
    private const val COLLECT_CENTER_PKG = "com.hihonor.collectcenter"

    /**
     * States of the collect card: the lock count was queried, the collect center's manager page or
     * its unlock request page is showing (the card is not added then).
     */
    enum class CardCallBackState(private val collectType: Int) {
        QUERY_LOCK_NUM_FINISH(0),
        MANAGER_PAGE(1),
        REQUEST_PAGE(2);

        fun getCollectType(): Int = collectType
    }

    /**
     * The locked collect-center row: one item whose subtitle tells how many collected items the
     * lock hides.
     */
    fun getCollectResultItem(lockCount: Int): SearchResultData {
        val item = HnCollectItemData()
        item.title = PackageUtils.getAppLabel(COLLECT_CENTER_PKG)
        item.subTitle = Utils.getString(R.string.collect_items_lock, lockCount.toString())
        val data = SearchResultData(pkgName = COLLECT_CENTER_PKG)
        data.isLocked = true
        data.itemResults.add(item)
        return data
    }
}
