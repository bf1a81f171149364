/*
 * Loads download state for the activity by passing a new collector to the shared helper's fetch.
 */
package unnamed

import com.hihonor.search.feature.web.presentation.page.dldmanager.DldManagerActivity

class DldManagerLoader(private val activity: DldManagerActivity) {

    suspend fun load() {
        ActivityHandler.helper.fetch(DldStateCollector(activity, 0))
    }

}
