/*
 * Branches on the eventType fixed at construction. Values 0 to 2 forward each scroll to a new
 * ControllerScrollListener over the target cast to HnBlurController. Any other value treats the
 * target as a HomeFragment. A target of the wrong type throws ClassCastException on the first
 * scroll event.
 */
package unnamed

import android.view.View
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurController

/**
 * 滚动监听：0~2 交给 [HnPatternHelper] 处理模糊控制器，其余为首页滚动时的曝光检查
 */
internal class ScrollChangeListener(
    private val target: Any,
    private val eventType: Int,
) : View.OnScrollChangeListener {

    override fun onScrollChange(
        viewGroup: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        when (eventType) {
            0, 1, 2 -> ControllerScrollListener(target as HnBlurController, eventType)
                .onScrollChange(viewGroup, scrollX, scrollY, oldScrollX, oldScrollY)
            else -> {

                val controller = target as HomeFragment

                // Runs only when the old position was negative and the new one is at most zero.
                // Example: old -20 and new 0 triggers the checks; old 10 and new 0 does not.
                if (oldScrollY < 0 && scrollY <= 0) {
                    // 重新检查曝光，并通知各楼层
                    controller.checkExposure()
                    // Floor 1004 is notified only if it is a HotSearchFloor, while floors 1005,
                    // 1006, 1003 and 1007 are notified whatever their type. A null floorManager or
                    // a missing floor skips that step.
                    controller.floorManager?.findFloor("1004")
                        ?.let { it as? HotSearchFloor }
                        ?.let { it.getPresenter() }
                        ?.let { it.onAttached() }
                    controller.floorManager?.findFloor("1005")
                        ?.let { it.getPresenter() }
                        ?.let { it.onAttached() }
                    controller.floorManager?.findFloor("1006")
                        ?.let { it.getPresenter() }
                        ?.let { it.onAttached() }
                    controller.floorManager?.findFloor("1003")
                        ?.let { it.getPresenter() }
                        ?.let { it.onAttached() }
                    controller.floorManager?.findFloor("1007")
                        ?.let { it.getPresenter() }
                        ?.let { it.onAttached() }
                }
            }
        }
    }
}
