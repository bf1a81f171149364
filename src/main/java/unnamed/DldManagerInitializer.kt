/*
 * Keeps the download manager screen's bottom padding in step with tablet or PC mode by calling
 * updatePaddingBottom for each value MagicUiSwitchManager.helper emits.
 */
package unnamed

import com.hihonor.search.feature.web.presentation.page.dldmanager.DldManagerActivity

internal class DldManagerInitializer(private val activity: DldManagerActivity) {
    suspend fun initialize() {
        MagicUiSwitchManager.helper.collect { isTabletOrPCMode ->
            SearchLogHelper.d(DldManagerActivity.TAG, "onPCStateChanged,isTabletOrPCMode=$isTabletOrPCMode")
            activity.updatePaddingBottom()
        }
    }
}
