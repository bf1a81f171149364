/*
 * Handles each emitted value as a preorder click. It reports a common event with code "27", runs
 * ExpAppShopTrackJob on the IO dispatcher and waits for it, then logs the click. Because emit
 * suspends until this finishes, clicks from the flow are handled one after another.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class PreorderClickCollector
/**
 * 预约事件收集器
 *
 * @param index         当前位置
 * @param itemData      列表项数据
 * @param viewModel     当前 ViewHolder
 * @param installButton 按钮控件
 * @param tag           日志标签
 */(
    val index: Int, val sourceType: Int, val itemData: ExpAppShopItemData,
    val viewModel: ExpAppShopWithBtnVH, val installButton: AppInstallButton,
    val extraId: Int?, val tag: String
) : FlowCollector<Any> {
    @Throws(Exception::class)
    suspend fun handlePreorderClick(it: String?) {
        // A missing package name is reported as an empty string.
        DataLogger.reportCommonEvent(
            index.toString(),
            itemData.appInfo?.pkgName ?: "",
            itemData,
            sourceType,
            extraId,
            "27"
        )
        // Only the tracking job moves to IO; the report and the log run on the collector's own
        // dispatcher.
        withContext(Dispatchers.IO) {
            ExpAppShopTrackJob(
                itemData,
                index,
                viewModel,
                installButton
            ).run()
        }
        LogUtils.i(tag, "ExpAppShopWithBtnVH ExpAppShop preorder btn click " + index + " " + itemData.appInfo?.name)
    }

    // 重写 emit 方法
    override suspend fun emit(value: Any) {
        // Values that are not strings arrive as null.
        handlePreorderClick(value as? String)
    }
}
