/*
 * Runs ClickableItemView.scanInstallAndReport for one app item as a suspendable step and stores
 * its result in resultHolder for the caller to read afterwards.
 */
package unnamed

import android.view.View
import com.hihonor.search.feature.mainpage.data.local.model.AppItemData
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData

internal class AppItemBindCoroutine(
    private val resultHolder: BooleanHolder,
    private val owner: ClickableItemView,
    private val item: LocalCommonData,
    private val flagHolder: BooleanHolder,
    private val view: View,
    private val position: Int,
    private val searchResult: SearchResultData,
) {
    suspend fun run(): Unit {
        // Throws ClassCastException unless item is an AppItemData, and flagHolder is read once, at
        // call time.
        resultHolder.value =
            ClickableItemView.scanInstallAndReport(owner, item as AppItemData, flagHolder.value, view.id, position, searchResult.subTpId)
    }
}
