package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.ExpGameCenterItemData
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

class AppInstallClickCoroutine2(
    val itemPosition: Int,
    val floorType: Int,
    val itemData: ExpGameCenterItemData,
    val viewModel: GameCenterWithBtnViewHolder,
    val button: AppInstallButton,
    val index: Int?,
    val tag: String?,
) {


    suspend fun run() {
        // collect suspends for as long as the click flow emits, handing each event to the
        // collector.
        button.clickEventFlow.collect(ExpGameCenterPreorderCollector(itemPosition, floorType, itemData, viewModel, button, index, tag.orEmpty()))
    }
}
