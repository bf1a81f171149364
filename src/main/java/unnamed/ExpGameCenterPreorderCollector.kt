/*
 * Collects preorder button clicks on a game center card and ignores the emitted value. Each click
 * first sends a common event report with the card's position, package name and floor type. It then
 * runs the item's track call on the IO dispatcher, and logs the position and app name once that
 * call returns.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.ExpGameCenterItemData
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * 实验游戏中心卡片预约按钮点击的收集器：上报点击，在 IO 线程处理预约后打印日志。
 */
class ExpGameCenterPreorderCollector(
    private val itemPosition: Int,
    private val floorType: Int,
    private val itemData: ExpGameCenterItemData,
    private val viewModel: GameCenterWithBtnViewHolder,
    private val installButton: AppInstallButton,
    private val index: Int?,
    private val tag: String
) : FlowCollector<Any> {
    // value: the click type String the button emitted; a preorder click needs no more than that.
    override suspend fun emit(value: Any) {
        // A null gameInfo still produces a report, with an empty package name.
        DataLogger.reportCommonEvent(
            itemPosition.toString(),
            itemData.gameInfo?.packageName ?: "",
            itemData,
            floorType, index, "27"
        )
        // withContext suspends emit until track finishes, so the log below always follows it.
        withContext(Dispatchers.IO) {
            itemData.track(itemPosition, viewModel, installButton)
        }
        LogUtils.i(
            tag,
            "ExpGameCenterWithBtnVH ExpGameCenter preorder btn click $itemPosition ${itemData.gameInfo?.appName}"
        )
    }
}
