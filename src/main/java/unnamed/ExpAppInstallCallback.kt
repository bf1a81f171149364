package unnamed

import com.hihonor.search.R
import com.hihonor.search.appinstaller.AppState
import com.hihonor.search.appinstaller.None
import com.hihonor.search.appinstaller.NotOnline
import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import kotlinx.coroutines.flow.FlowCollector

/**
 * The corner of an order game's icon on an app-shop card: it shows the order corner while the market
 * reports the game as not online (or reports nothing), and the download corner once the game has any
 * other state (it can be downloaded, is downloading or is installed).
 */
class ExpAppInstallCallback(
    val appItem: ExpAppShopItemData,
    private val appImageView: HwImageView,
) : FlowCollector<AppState> {
    override suspend fun emit(value: AppState) {
        showCorner(appImageView, value)
    }

    companion object {
        fun showCorner(icon: HwImageView, state: AppState) {
            icon.setImageResource(
                if (state is NotOnline || state === None) R.drawable.ic_app_order_corner10
                else R.drawable.ic_app_download_corner10
            )
        }
    }
}
