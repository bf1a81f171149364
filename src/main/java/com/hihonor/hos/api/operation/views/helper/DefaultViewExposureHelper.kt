/*
 * Turns a MonitorView's on-screen visibility into exposure start and end events. Every scroll or
 * global-layout callback, and every real window-visibility change, re-runs one visibility check on
 * a single reused ExposureEvent. The check moves the event from NONE to START when the view
 * becomes visible. When the view stops being visible, it moves from START through END back to
 * NONE. Each transition goes first to the extension listener, and to the constructor's listener
 * only if the extension does not return true. Observers are registered on attach and removed on
 * detach, and a static map keyed by view records which helper is registered.
 */
package com.hihonor.hos.api.operation.views.helper

import android.graphics.Rect
import android.view.View
import com.hihonor.hos.api.operation.OperationResource
import com.hihonor.hos.api.operation.views.IEventChangeListener
import com.hihonor.hos.api.operation.views.IViewExposureHelper
import com.hihonor.hos.api.operation.views.MonitorView
import com.hihonor.hos.api.operation.views.event.ExposureEvent
import com.hihonor.hos.api.operation.views.event.ExposureEvent.EventState
import com.hihonor.hos.utils.AppLogger
import com.hihonor.hos.utils.logFormat
import com.hihonor.hos.utils.logd
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 默认的曝光帮助类
 */
internal class DefaultViewExposureHelper(
    private val view: MonitorView,
    private val eventChangeListener: IEventChangeListener<ExposureEvent, Unit>
) : IViewExposureHelper {

    private val viewRect: Rect by lazy(LazyThreadSafetyMode.NONE) { Rect() }

    private val exposureEvent: ExposureEvent by lazy(LazyThreadSafetyMode.NONE) { ExposureEvent() }

    /**
     * True only between registerObservers and unregisterObservers; while it is false, every check
     * resolves to hidden.
     */
    private val hasInitAtc = AtomicBoolean(false)
    /**
     * The highest visible percentage seen so far, from 0 to 100; nothing in this class lowers or
     * resets it.
     */
    private val showRatioAtc = AtomicInteger(0)
    /**
     * Starts as GONE, so no exposure can start until the window reports VISIBLE.
     */
    private val curVisibilityAtc = AtomicInteger(View.GONE)
    private var expandExposureListener: IEventChangeListener<ExposureEvent, Boolean>? = null


    /**
     * The view counts as shown only when it is registered, isShown, partly on screen according to
     * getLocalVisibleRect, and in a VISIBLE window. The visible rect filled here also feeds the
     * percentage below.
     */
    private fun analysisEvent(fromScene: String) {
        // 需要检测的项：1: isShow，2: 是否在屏幕中可见，3。是否处于可见的window中，4: 显示面积大于0
        // 满足1,2,3中相应的条件，发送事件，不满足4中的条件就结束事件
        val isShow = view.isShown
        val isInWindow = view.getLocalVisibleRect(viewRect)
        val isVisibleWindow = curVisibilityAtc.get() == View.VISIBLE
        var hasEvent = hasInitAtc.get() && isShow && isInWindow && isVisibleWindow

        val allArea = view.width * view.height
        if (hasEvent && allArea > 0) {
            // The integer percentage of the view's area that is visible, rounded down. Example: a
            // 200x100 view with a 200x30 visible rect gives 6000*100/20000 = 30. A 1x1 visible
            // corner gives 0, which counts as hidden.
            val tmpValue = viewRect.width() * viewRect.height() * PERCENT_MAX / allArea
            if (tmpValue > showRatioAtc.get()) {
                showRatioAtc.set(tmpValue)
            }
            hasEvent = if (tmpValue > 0) hasEvent else false
            logd("view:%s->analysisEvent->showRatio:%s", view.hashCode(), tmpValue)
        }
        // 如果达到曝光条件，继续上报，如果不达到曝光条件，那么结束本次曝光
        if (hasEvent) {
            // Shown acts only from NONE and hidden acts only from START, so repeated callbacks in
            // the same situation send no duplicate events.
            dispatchViewShown()
        } else {
            dispatchViewHidden()
        }
    }

    private fun dispatchViewHidden() {
        // 曝光已开始时，更新结束信息并上报
        if (exposureEvent.state == EventState.STATE_START) {
            doEndExposure(view.optResource)
        }
    }

    private fun dispatchViewShown() {
        // 开始曝光
        if (exposureEvent.state == EventState.STATE_NONE) {
            doStartExposure(view.optResource)
        }
    }

    /**
     * Does nothing when the resource or its unique id is null, and the state then stays START.
     * Otherwise it stamps the end time and duration, reports with state END, and resets to NONE so
     * a later show can open a new exposure.
     */
    private fun doEndExposure(optResource: OperationResource?) {
        logd(
            "view:%s->doEndExposure start->showId:%s,state:%s",
            view.hashCode(),
            exposureEvent.showId,
            exposureEvent.state
        )
        optResource?.getBaseInfo()?.getUniqueId()?.let { uniqueId ->
            exposureEvent.endTime = System.currentTimeMillis()
            exposureEvent.autoCalculateDuration()
            exposureEvent.state = EventState.STATE_END
            // A missing extension listener and a false result both fall through to the
            // constructor's listener.
            if (expandExposureListener?.onChangeEvent(
                    optResource, exposureEvent
                ) == true
            ) {
                logd(
                    "view:%s->doEndExposure expand->uniqueId:%s,exposureEvent:%s",
                    view.hashCode(),
                    uniqueId,
                    exposureEvent
                )
            } else {
                eventChangeListener.onChangeEvent(optResource, exposureEvent)
            }
            logd(
                "view:%s->doEndExposure end->uniqueId:%s,exposureEvent:%s",
                view.hashCode(),
                uniqueId,
                exposureEvent
            )
            // The reset comes after logging, so the log still shows the end time and duration.
            exposureEvent.resetEvent()
        }
    }

    /**
     * setHasExposed runs whenever a resource is given, even if its unique id is null. In that case
     * the state stays NONE and the next check tries again.
     */
    private fun doStartExposure(optResource: OperationResource?) {
        logd(
            "view:%s->doStartExposure start->showId:%s,state:%s",
            view.hashCode(),
            exposureEvent.showId,
            exposureEvent.state
        )
        optResource?.setHasExposed()
        optResource?.getBaseInfo()?.getUniqueId()?.let { uniqueId ->
            exposureEvent.createShowId(uniqueId)
            exposureEvent.startTime = System.currentTimeMillis()
            exposureEvent.state = EventState.STATE_START
            // Custom data is read from the view only at start time.
            exposureEvent.mCustomData = view.customData
            if (expandExposureListener?.onChangeEvent(
                    optResource, exposureEvent
                ) == true
            ) {
                logd(
                    "view:%s->doStartExposure expand->uniqueId:%s,exposureEvent:%s",
                    view.hashCode(),
                    uniqueId,
                    exposureEvent
                )
            } else {
                eventChangeListener.onChangeEvent(optResource, exposureEvent)
            }
            logd(
                "view:%s->doStartExposure end->uniqueId:%s,,exposureEvent:%s",
                view.hashCode(),
                uniqueId,
                exposureEvent
            )
        }
    }

    /**
     * Any helper already cached for this view is removed from the observer first, so repeated
     * attaches do not stack listeners. Listeners are touched only while the observer is alive,
     * because a dead ViewTreeObserver throws on add or remove.
     */
    private fun registerObservers() {
        AppLogger.log("log_hos_monitor->view:%s->registerObservers->start", view.hashCode())
        val observer = view.viewTreeObserver
        val helper = cache[view]
        if (helper != null && observer.isAlive) {
            observer.removeOnScrollChangedListener(helper)
            observer.removeOnGlobalLayoutListener(helper)
        }
        cache[view] = this
        if (observer.isAlive) {
            observer.addOnGlobalLayoutListener(this)
            observer.addOnScrollChangedListener(this)
        }
        hasInitAtc.set(true)
    }

    /**
     * Removes this helper's observers and its cache entry. Once hasInitAtc is false, any later
     * check ends a running exposure rather than starting one.
     */
    private fun unregisterObservers() {
        AppLogger.log("log_hos_monitor->view:%s->unregisterObservers->start", view.hashCode())
        val observer = view.viewTreeObserver
        if (observer.isAlive) {
            observer.removeOnGlobalLayoutListener(this)
            observer.removeOnScrollChangedListener(this)
        }
        cache.remove(view)
        hasInitAtc.set(false)
    }

    internal fun bindExposureListener(listener: IEventChangeListener<ExposureEvent, Boolean>) {
        this.expandExposureListener = listener
    }

    override fun onAttachedToWindow(view: MonitorView) {
        registerObservers()
    }

    override fun onDetachedFromWindow(view: MonitorView) {
        unregisterObservers()
    }

    override fun onGlobalLayout() {
        analysisEvent("view:${view.hashCode()}->onGlobalLayout")
    }

    override fun onScrollChanged() {
        analysisEvent("view:${view.hashCode()}->onScrollChanged")
    }

    /**
     * Only a real change is stored and re-checked; a repeat of the current value is ignored.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        if (visibility != curVisibilityAtc.get()) {
            curVisibilityAtc.set(visibility)
            analysisEvent("view:${view.hashCode()}->onWindowVisibilityChanged")
        }
    }

    /**
     * 重置所有曝光，主要用于曝光过程中切换MonitorView关联的数据
     */
    fun resetAllEvent(resource: OperationResource) {
        logFormat(
            "view:%s->resetAllEvent start->showId:%s,state:%s",
            view.hashCode(),
            exposureEvent.showId,
            exposureEvent.state
        )
        // Only a running exposure is switched: it is ended against the view's current optResource,
        // which the caller has not yet replaced, and a new one starts for the new resource. When
        // nothing is running, the next check simply uses whatever resource the view holds by then.
        if (exposureEvent.state == EventState.STATE_START) {
            doEndExposure(view.optResource)
            doStartExposure(resource)
        }
    }

    companion object {
        /**
         * Static and keyed by view; it holds each registered view and its helper until detach
         * removes the entry.
         */
        private val cache = ConcurrentHashMap<MonitorView, IViewExposureHelper>()
        private const val PERCENT_MAX = 100
    }
}
