/*
 * Fetches an insight for the query value and the source word, using the query source's ext2 or,
 * when that is absent, the default ext2.
 */
package unnamed

import com.hihonor.search.feature.resultpage.data.entity.Query

class SearchWordLoader(
    private val query: Query,
    private val sourceWord: String,
) {
    suspend fun load(): Any? {
        val value = query.value
        val ext2 = query.queryFrom?.ext2 ?: TrackingControllerForStispVisit.INSTANCE.defaultExt2

        return LocalAiSearchController.getInsight(value, ext2, sourceWord)
    }
}
