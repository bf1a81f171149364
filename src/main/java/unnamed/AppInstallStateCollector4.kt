/*
 * Collects the button's state flow and, for each emitted state, restyles the button inside the
 * holder's scope.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

class AppInstallStateCollector4(private val btn: AppInstallButton, private val holder: TopAppCardIconStyleViewHolder) {
    suspend fun collectInstallState()  {
        btn.btnStateFlow
            .collect{ state ->
                with(holder) { btn.initBtnStyle(state) }
            }
    }
}
