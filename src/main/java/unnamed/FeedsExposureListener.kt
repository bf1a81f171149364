/*
 * Reports the home feeds module's first exposure from a pre-draw listener on the feed view. The
 * flag on HomeFeedsAdapter is shared by every listener, so the event fires once across all of them
 * until something resets it; when the activation feed asks for interest-timed ad requests, that
 * same moment triggers the view model's loadMore. The activity lifecycle callbacks do nothing.
 */
package unnamed

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.getVisibleAreaPercent

class FeedsExposureListener(
    private val owner: HomeFeedsAdapter,
    private val view: View,
    private val reqId: String
) : ViewTreeObserver.OnPreDrawListener, ActivityLifecycle2 {

    override fun onPreDraw(): Boolean {
        if (!HomeFeedsAdapter.hasLoggedFirstExposure && view.getVisibleAreaPercent() > 0) {
            // 确保 View 仍有父布局
            if (view.parent == null) {
                return true
            }
            // Set before the work below, so every later pre-draw skips straight to returning true.
            HomeFeedsAdapter.hasLoggedFirstExposure = true
            LogUtils.i("HomeFeedsAdapter", "Feeds Module exposure")

            // Elvis binds tighter than ==, so a missing timing type becomes enterPage and does not
            // load more.
            if (MainPageConfigManager.getActivationFeed()?.compStyle?.adRequestTiming?.type ?: "enterPage" == "interest") {
                owner.homeFeedViewModel?.loadMore()
            }

            // 调用统一追踪入口
            AnalyticsHolder.tracker.trackEvent(
                // 1. 事件 ID
                "881301010076",
                // 2. 埋点字段
                linkedMapOf<String, Any?>(
                    "tp_id" to "H00",
                    "floor_id" to "12"
                ).apply {
                    put("comp_id", MainPageConfigManager.getActivationFeed()?.compId ?: "")
                    put("page_id", MainPageConfigManager.currentPageId())
                    put("ux_style", MainPageConfigManager.getActivationFeedStyleCode())
                    put("datasource_type", HomeFeedsCloudCtrl.infoFlowDatasource ?: "")
                    put("req_id", reqId)
                }
            )
        }
        // Always true, so this listener never cancels a draw.
        return true
    }

    // --- 其余回调为空实现 ---
    override fun onStart() {}
    override fun onAttachedWindow() {}
    override fun onDestroy() {}
    override fun onWindowFocusChanged(hasFocus: Boolean) {}
    override fun onUserLeaveHint() {}
    override fun onEnterBackground() {}
    override fun onMultiWindowChanged(isInMultiWindowMode: Boolean, newConfig: Configuration?) {}
    override fun onBackPressed(): Boolean { return false }
    override fun finish(): Boolean { return false }
    override fun onLowMemory() {}
    override fun onResume() {}
    override fun onPause() {}
    override fun onRelaunch() {}
    override fun saveInstanceState(outState: Bundle) {}
    override fun restoreInstanceState(savedInstanceState: Bundle) {}
    override fun handleNewIntent(intent: Intent?) {}
    override fun shouldOverrideIntent(intent: Intent?): Boolean { return false }
    override fun onStop() {}
    override fun onConfigurationChanged(newConfig: Configuration) {}
    override fun onPostCreate(savedInstanceState: Bundle?) {}
}
