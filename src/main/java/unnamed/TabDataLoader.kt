/*
 * Runs a TabQueryTask for the query, owner and source tag through CoroutineSupport.runWithContext,
 * on the work context of the owner's tab view model.
 */
package unnamed

import com.hihonor.search.feature.resultpage.data.entity.Query

class TabDataLoader(
    private val query: Query,
    private val owner: LocalTabHost,
    private val sourceTag: String
) {

    suspend fun load() {
        val tabViewModel = owner.viewModelLazy.value
        CoroutineSupport.runWithContext(
            tabViewModel.workContext,
            TabQueryTask(query, owner, sourceTag, null)
        )
    }
}
