package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

/** 收集安装按钮的点击事件 */
internal class InstallButtonClickCollector2(
    private val position: Int,
    private val viewType: Int,
    private val itemData: ExpAppShopItemData,
    private val viewHolder: ExpAppShopWithBtnVH,
    private val button: AppInstallButton,
    private val continuousBought: Int?,
    private val trackIdsForJump: String,
) {
    /** 监听 [AppInstallButton.clickEventFlow]，交给 [PreorderClickCollector] 处理 */
    suspend fun collectClicks(): Nothing = button.clickEventFlow.collect(
        PreorderClickCollector(
            index = position,
            sourceType = viewType,
            itemData = itemData,
            viewModel = viewHolder,
            installButton = button,
            extraId = continuousBought,
            tag = trackIdsForJump,
        ),
    )
}
