package unnamed

import com.hihonor.search.feature.setting.SearchSettingActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * searchSetting's main-thread step: puts the queried settings into the search settings page's switch
 * rows. As when the page is built, every switch shows off until privacy is signed.
 */
class SearchSettingUpdateCoroutine(
    private val result: Map<String, Boolean>?,
    private val activity: SearchSettingActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val settings = result ?: return
        val signed = PrivacyControlManager.isPrivacySigned()
        val adapter = activity.adapter
        for ((key, itemId) in SettingSyncManager.searchSettingItems) {
            val value = settings[key] ?: continue
            val index = adapter.items.indexOfFirst { it.itemId == itemId }
            if (index >= 0) {
                adapter.items[index].switchValue = signed && value
                adapter.notifyItemChanged(index)
            }
        }
    }
}
