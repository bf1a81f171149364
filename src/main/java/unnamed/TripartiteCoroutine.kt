package unnamed

import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean
import com.hihonor.search.feature.setting.SettingTripartiteAgreementActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Fills the third-party agreement page's list from the saved recommendation CP list
 * (PrivacyControlManager.getRecommendCpList, which ConfigController saves): the "thirdParties" hint
 * row and the type 1 CPs (each with its switch), then, when there are any, the "interestSearch"
 * hint row and the type 2 (delegated) CPs. The hint rows carry no type, so the adapter shows them
 * as text rows.
 */
class TripartiteCoroutine(
    private val activity: SettingTripartiteAgreementActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val saved = withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            PrivacyControlManager.getRecommendCpList() as List<SettingCpBean>?
        }.orEmpty()
        val rows = ArrayList<SettingCpBean>()
        rows.add(SettingCpBean(cpCode = "thirdParties", switchStatus = null, type = null))
        rows.addAll(saved.filter { it.type != 2 })
        val delegated = saved.filter { it.type == 2 }
        if (delegated.isNotEmpty()) {
            rows.add(SettingCpBean(cpCode = "interestSearch", switchStatus = null, type = null))
            rows.addAll(delegated)
        }
        val adapter = activity.adapter
        adapter.items.clear()
        adapter.items.addAll(rows)
        adapter.notifyDataSetChanged()
    }
}
