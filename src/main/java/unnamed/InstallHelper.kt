package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ApplicationCard
import com.hihonor.search.feature.mainpage.data.remote.model.GameData
import com.hihonor.search.widget.exposure.IExposureDatas
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout

/**
 * The icon-style top card row's holder for an order game (TopCardAdapter2's view type 2, written
 * from that caller): the same row as TopAppCardIconStyleViewHolder on the same layout, its button
 * in order mode showing whether the game is already preordered (an app card's order status 2, a
 * game card's order status "1", as the app cards' preorder buttons read them).
 */
class InstallHelper(
    parent: ExposureLinearLayout,
    exposureDataMap: HashMap<Int, IExposureDatas?>,
    exposureHelper: RecyclerViewExposureHelper?,
) : TopAppCardIconStyleViewHolder(parent, exposureDataMap, exposureHelper) {

    fun bind(app: AppData2) = bindData(app)

    override fun bindTopContent(appData: AppData2) {
        super.bindTopContent(appData)
        val button = binding.btnDownloadBlue
        button.setWorkMode(1)
        val preordered = when (val data = appData.data) {
            is ApplicationCard -> data.orderInfo?.status == 2
            is GameData -> data.orderStatus == "1"
            else -> false
        }
        button.showPreorderResult(null, preordered)
    }
}
