/*
 * Feeds one HomeFeedsAdapter from several LiveData streams. Each branch runs inside with(adapter),
 * so names such as items, recyclerView and videoPresenter are the adapter's members, and the
 * observer holds no state beyond its two fields. The values it receives drive list replacement,
 * autoplay scheduling, width updates and a relayout after a configuration change.
 */
package unnamed

import android.content.res.Configuration
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.launch

/**
 * One observer class serves several LiveData streams; type picks how the value is read and
 * handled: kind 0 takes the items of a SearchRequestParams (any other value counts as an empty
 * list), the other kinds cast the value to the type their stream carries.
 */
class HomeFeedsObserver2(private val adapter: HomeFeedsAdapter, private val type: Int) :
    Observer<Any?> {
    override fun onChanged(listData: Any?) {
        with(adapter) {
            when (type) {
                0 -> {
                    val list = if (listData is SearchRequestParams) listData.items else mutableListOf<Any?>()
                    // An empty list replaces the data only when the adapter holds nothing yet, so
                    // an empty update never wipes items already shown; e.g. 0 new items with 5
                    // shown leaves the 5 in place.
                    if (list.isNotEmpty() || items.size <= 0) {
                        setData(list as MutableList<out FeedItem?>)
                    }
                }

                1 -> {
                    val isPopCanPlay = listData as Boolean
                    LogUtils.i("HomeFeedsAdapter", "endHomePageAnimObserverFeed $isPopCanPlay")
                    if (isPopCanPlay) {
                        // From here on, loading state is observed with the activity as lifecycle
                        // owner.
                        homeFeedViewModel?.state?.observe(homeActivity, loadingObserver)
                        // The web view is preloaded only when all three checks pass and both the
                        // activation feed style code and its datasource match the given strings.
                        if (HomeFeedCtrl.isFeedsEnabled() && AreaControl.isDr1() && FeatureFlags2.isFeatureD()) {
                            if (MainPageConfigManager.getActivationFeedStyleCode() == "activate_page_feeds_1002") {
                                val feed = MainPageConfigManager.getActivationFeed()
                                if (feed?.compStyle?.infoFlowDatasource == "huoshan") {
                                    HiFeedClientHelper.preloadWebView()
                                }
                            }
                        }

                        // The holders hidden on a hot launch show again once the page may play.
                        homeActivity.lifecycleScope.launch { Showhiddenitems(adapter) }
                        videoPresenter.scheduleAutoPlay(recyclerView, 1000, false, true)
                        adVideoPresenter.scheduleAutoPlay(recyclerView, 1000)
                    }
                }

                2 -> {
                    //恢复主页，页面恢复播放视频
                    val isReBackHome = listData as Boolean
                    LogUtils.i("HomeFeedsAdapter", "reBackHomeObserverFeed $isReBackHome  isStop: $isPaused")
                    // Playback is rescheduled only on a return home while the adapter is marked
                    // paused; otherwise the event is only logged.
                    if (isReBackHome && isPaused) {
                        videoPresenter.scheduleAutoPlay(recyclerView, 1000, false, true)
                    }
                }

                3 -> {
                    val width = listData as Int
                    LogUtils.i("HomeFeedsAdapter", "widthObserver homeWidth:$width")
                    homeWidth = width
                    // Every item is notified of the width change with a payload, so holders can
                    // take a partial bind; an empty list skips the notify.
                    if (items.size > 0) {
                        notifyItemRangeChanged(0,
                            items.size,
                            "PAY_LOAD_HOME_WIDTH_CHANGE")
                    }
                }

                else -> {
                    listData as Configuration
                    HomeFeedAdCtrl.initScreenWidths(homeActivity)
                    val keyboardHeight = ScreenUtils.getWindowHeight(homeActivity)
                    // currentLocation is the window height plus the current vertical scroll
                    // offset, using 0 when there is no recyclerView; e.g. 2000 + 350 = 2350.
                    currentLocation =
                        (keyboardHeight + (recyclerView?.computeVerticalScrollOffset() ?: 0))
                    if (items.size > 0) {
                        notifyItemRangeChanged(0, items.size)
                        // 配置发生变化时，需要dismiss popWindow
                        val popupWindow = homeFeedPresenter.longClickMenu.value as NegFeedbackManager2?
                        popupWindow?.dismiss(PageEvent.CONFIG_CHANGED)
                        // Autoplay restarts only when the home fragment is visible.
                        if (homeFragment.isVisible) {
                            LogUtils.i("HomeFeedsAdapter", "onConfigurationChanged - onActiveVideoPlay")
                            videoPresenter.scheduleAutoPlay(recyclerView, 1000, true, false)
                        }
                    }
                }
            }
        }
    }
}
