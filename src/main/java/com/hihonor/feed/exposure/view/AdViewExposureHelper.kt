/*
 * Decides whether an ad layout is on screen and, the first time it is, marks its ad exposed and
 * sends the tracking call. Attach registers this helper as a global-layout and scroll listener and
 * sets the init flag. Each layout pass, scroll or window visibility change then reruns the check.
 * Detach removes the listeners and clears the flag. A shared map keyed by layout holds the helper
 * registered for it.
 */
package com.hihonor.feed.exposure.view

import android.graphics.Rect
import android.view.View

import com.hihonor.feed.advertisement.AdTrackerHelper
import com.hihonor.servicecore.utils.LogUtils

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 检测view是否曝光的工具类
 */
class AdViewExposureHelper(private val view: AdExposureConstraintLayout) : IAdViewExposureHelper {

    /**
     * 是否初始化过
     */
    private val hasInitAtc = AtomicBoolean(false)

    /**
     * 记录曝光比率
     */
    private val showRatioAtc = AtomicInteger(0)

    /**
     * 当前的可见性
     */
    private val curVisibilityAtc = AtomicInteger(View.GONE)

    /**
     * Reused output for getLocalVisibleRect; it is lazy without locking and is touched only from
     * analysisEvent.
     */
    private val viewRect by lazy(LazyThreadSafetyMode.NONE) { Rect() }

    /**
     * 处理显示逻辑
     *
     * @param tag String
     */
    private fun analysisEvent(tag: String?) {
        LogUtils.d("analysisEvent tag $tag")
        val isShown = view.isShown
        val isLocalVisible = view.getLocalVisibleRect(viewRect)
        val curVisibility = curVisibilityAtc.get()
        // Window visibility starts as GONE, so nothing counts as shown until a VISIBLE window
        // event has arrived and observers are registered.
        var show = hasInitAtc.get() && isShown && isLocalVisible && curVisibility == View.VISIBLE
        val viewSize = view.width * view.height
        if (show && viewSize > 0) {
            // Visible area over full area, times 100, rounded down: a 200x100 view showing 200x30
            // gives 6000*100/20000 = 30.
            val viewPercent = (viewRect.width() * viewRect.height() * PERCENT_MAX) / viewSize // 取整
            if (viewPercent > showRatioAtc.get()) {
                showRatioAtc.set(viewPercent)
            }
            // Any ratio of at least 1 counts as shown. A zero-area view skips this step and keeps
            // the earlier result.
            show = viewPercent > 0
            LogUtils.d("view:%s->analysisEvent->showRatio:%s", view.hashCode(), viewPercent)
        }
        if (show) {
            dispatchViewShown()
        }
    }

    /**
     * 视图展示时调用方法
     */
    private fun dispatchViewShown() {
        // The state becomes "0" before tracking is launched, so later events return here and the
        // ad is reported once.
        if (view.data?.exposeState == "0") return
        view.data?.also { data ->
            data.exposeState = "0"
            // Tracking runs in a new coroutine on the main dispatcher, and the caller does not
            // wait for it.
            CoroutineScope(Dispatchers.Main).launch {
                AdTrackerHelper.trackAdDataExpose(data)
            }
        }
    }

    override fun onGlobalLayout() {
        analysisEvent("view:${view.hashCode()}->onGlobalLayout")
    }

    override fun onScrollChanged() {
        analysisEvent("view:${view.hashCode()}->onScrollChanged")
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        // Only a real change reruns the check. The new value is stored even before registration.
        if (visibility != curVisibilityAtc.get()) {
            curVisibilityAtc.set(visibility)
            analysisEvent("view:${view.hashCode()}->onWindowVisibilityChanged")
        }
    }

    /**
     * 注册监听
     */
    private fun registerObservers() {
        LogUtils.d("view:%s->registerObservers->start", view.hashCode())
        val viewTreeObserver = view.viewTreeObserver
        // If a helper is already recorded for this layout, its listeners are removed from the
        // current tree observer before this one registers, so the layout is not counted twice.
        val itemHelper = cache.get(view)
        if (itemHelper != null && viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnScrollChangedListener(itemHelper)
            viewTreeObserver.removeOnGlobalLayoutListener(itemHelper)
        }
        cache[view] = this
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.addOnGlobalLayoutListener(this)
            viewTreeObserver.addOnScrollChangedListener(this)
        }
        hasInitAtc.set(true)
    }

    /**
     * 注销监听
     */
    private fun unregisterObservers() {
        LogUtils.d("view:%s->unregisterObservers->start", view.hashCode())
        val viewTreeObserver = view.viewTreeObserver
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            viewTreeObserver.removeOnScrollChangedListener(this)
        }
        cache.remove(view)
        // Clearing the flag makes any later check report not shown until the next attach.
        hasInitAtc.set(false)
    }

    override fun onAttachedToWindow(view: AdExposureConstraintLayout) {
        registerObservers()
    }

    override fun onDetachedFromWindow(view: AdExposureConstraintLayout) {
        unregisterObservers()
    }

    companion object {
        /**
         * 最大值100
         */
        private const val PERCENT_MAX = 100

        /**
         * 缓存map，每个view对应的曝光监听
         */
        private val cache = ConcurrentHashMap<AdExposureConstraintLayout, IAdViewExposureHelper>()
    }
}
