package unnamed

import com.hihonor.search.appinstaller.AppState
import com.hihonor.search.feature.mainpage.data.local.model.ExpGameCenterItemData
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import kotlinx.coroutines.flow.FlowCollector

/**
 * The corner of an order game's icon on a game-center card, kept in step with the install state of
 * the game's package (the same rule as the app-shop card's ExpAppInstallCallback).
 */
class GameOrderStatusCollector(
    private val itemData: ExpGameCenterItemData,
    private val ivIcon: HwImageView,
) : FlowCollector<AppState> {
    override suspend fun emit(value: AppState) {
        updateOrderStatus(value)
    }

    fun updateOrderStatus(state: AppState) {
        ExpAppInstallCallback.showCorner(ivIcon, state)
    }
}
