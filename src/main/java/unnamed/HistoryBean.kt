/*
 * Holds one history or guess-search entry's data as a preloadable feed item. Equality and hashing
 * use only eleven identifying fields. Two beans that differ only in exposure state, guess-search
 * payload, realWord, source data, the association flag or mask therefore count as the same entry.
 */
package unnamed

import android.graphics.drawable.Drawable
import com.hihonor.search.base.preload.PreLoadable
import com.hihonor.search.feature.mainpage.data.remote.model.GuessSearchItem
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo
import com.hihonor.search.feature.mainpage.domain.logic.history.HistorySourceData

class HistoryBean @JvmOverloads constructor(
        var data: String? = null,
        var url: String? = null,
        var isApp: Boolean = false,
        var packageName: String? = null,
        var isSearchApp: Boolean = false,//是否在搜索应用范围内
        var isClone: Boolean = false,
        var jumpItem: Boolean = false,
        var itemId: Int? = null,
        val iconData: String? = null,
        var exposureStatus: Boolean = false,
        val isGuessSearch: Boolean = false,                       //true 当前项为猜您想搜
        val realWord: String? = null,                  //点击事件跳转真实词
        val guessSearchId: String? = null,             //猜您想搜ID
        val guessInfo: LinkInfo? = null,                 //点击猜您想搜跳转链接
        val guessData: GuessSearchItem? = null,          //猜您想搜数据
        val isAssociateSearch: Boolean = false,
        val sourceType: Int? = null,
        val sourceData: HistorySourceData? = null
) : PreLoadable<String, Drawable>(),FeedItem {

    /**
     * The guess word's change index (which refresh of the guess list it came in), reported as change_index with the
     * card's exposure; 0 for the first list, the holder's page once the second recommendation's change button
     * (ActionClickListener2 kind 0) shows the next batch. Not stored with the history.
     */
    var mask: Int = 0

    /**
     * Compares data, url, isApp, packageName, isSearchApp, isClone, jumpItem, itemId, iconData,
     * guessSearchId and sourceType. Since most of these are var, changing one after the bean is
     * put in a hash set or used as a map key leaves it stored under its old hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Comparing javaClass means a subclass instance never equals a plain HistoryBean, and a
        // null other gives false.
        if (javaClass != other?.javaClass) {
            return false
        }
        other as HistoryBean
        if (data != other.data) {
            return false
        }
        if (url != other.url) {
            return false
        }
        if (isApp != other.isApp) {
            return false
        }
        if (packageName != other.packageName) {
            return false
        }
        if (isSearchApp != other.isSearchApp) {
            return false
        }
        if (isClone != other.isClone) {
            return false
        }
        if (jumpItem != other.jumpItem) {
            return false
        }
        if (itemId != other.itemId) {
            return false
        }
        if (iconData != other.iconData) {
            return false
        }
        if (guessSearchId != other.guessSearchId) {
            return false
        }
        if (sourceType != other.sourceType) {
            return false
        }
        return true
    }

    /**
     * Uses the same eleven fields as equals, so equal beans always get equal hashes. Each step
     * multiplies by 31 and adds the next field, with null counting as 0.
     */
    override fun hashCode(): Int {
        var result = data?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + isApp.hashCode()
        result = 31 * result + (packageName?.hashCode() ?: 0)
        result = 31 * result + isSearchApp.hashCode()
        result = 31 * result + isClone.hashCode()
        result = 31 * result + jumpItem.hashCode()
        // The nullable Int fields add their own value, which matches Int's hashCode.
        result = 31 * result + (itemId ?: 0)
        result = 31 * result + (iconData?.hashCode() ?: 0)
        result = 31 * result + (guessSearchId?.hashCode() ?: 0)
        result = 31 * result + (sourceType ?: 0)
        return result
    }

    /**
     * Prints every constructor property, but not mask.
     */
    override fun toString(): String {
        return "HistoryBean(data=$data, url=$url, isApp=$isApp, packageName=$packageName, isSearchApp=$isSearchApp, isClone=$isClone, jumpItem=$jumpItem, itemId=$itemId, iconData=$iconData, exposureStatus=$exposureStatus, isGuessSearch=$isGuessSearch, realWord=$realWord, guessSearchId=$guessSearchId, guessInfo=$guessInfo, guessData=$guessData, isAssociateSearch=$isAssociateSearch, sourceType=$sourceType, sourceData=$sourceData)"
    }


}
