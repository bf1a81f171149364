package com.hihonor.feed.exposure

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.feed.exposure.model.VisiblePercentDirectionData

/**
 * Exposure tracking of a feed RecyclerView, as ExposureManager calls it. On each check it
 * walks the attached items for exposure views (IProvideExposureData, tagged with exposureTag); a
 * view whose visible share (less the views drawn over it) reaches [count] percent enters exposure,
 * one that drops below it, or every one when the page turns invisible, leaves it. Each change goes
 * to [listener] (a leave with its start time and duration); with [isBatch] the leaves of one check
 * also go to [endListener] together. Without [isInstant] only a settled list is checked.
 */
class RecyclerViewExposureHelper<T>(
    private val recyclerView: RecyclerView,
    private val count: Int = 50,
    private val listener: IExposureStateChangeListener<T>,
    private val isBatch: Boolean = false,
    private val isInstant: Boolean = false,
    private val endListener: ExposureEndListener? = null,
) {
    private val inExposure = LinkedHashSet<IProvideExposureData>()
    private var visible = true
    private var exposeChangeCallback:
        ((View, Int, Int, Int, List<View>, List<VisiblePercentDirectionData?>, Int) -> Unit)? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) onScroll()
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (isInstant || recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) onScroll()
        }
    }

    init {
        recyclerView.addOnScrollListener(scrollListener)
    }

    fun getOnScrollListener(): RecyclerView.OnScrollListener = scrollListener

    /** Called with (view, position, percent, direction, views over it, its visible data, threshold). */
    fun setExposeChangeCallback(
        callback: (View, Int, Int, Int, List<View>, List<VisiblePercentDirectionData?>, Int) -> Unit
    ) {
        exposeChangeCallback = callback
    }

    fun onVisible() {
        visible = true
        onScroll()
    }

    fun onInvisible() {
        visible = false
        endExposure(inExposure.toList())
    }

    fun onScroll() {
        if (!visible) return
        val now = System.currentTimeMillis()
        val seen = HashSet<IProvideExposureData>()
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val position = recyclerView.getChildAdapterPosition(child)
            collectExposureViews(child).forEach { view ->
                val data = view as IProvideExposureData
                val covering = view.getRightUncleViewList()
                val area = view.getVisibleAreaPercent(covering)
                data.visiblePercent = area?.percent ?: 0
                data.visibilityFromDirection = area?.direction ?: 0
                data.position = position
                exposeChangeCallback?.invoke(
                    view, position, data.visiblePercent, data.visibilityFromDirection, covering, listOf(area), count
                )
                if (data.visiblePercent >= (data.exposurePercent ?: count)) {
                    seen.add(data)
                    if (inExposure.add(data)) {
                        data.exposureStartTime = now
                        data.exposureTime = 0L
                        report(data, true, false)
                    }
                }
            }
        }
        endExposure(inExposure.filter { it !in seen })
    }

    private fun endExposure(ended: List<IProvideExposureData>) {
        if (ended.isEmpty()) return
        val now = System.currentTimeMillis()
        ended.forEach {
            inExposure.remove(it)
            it.exposureTime = now - it.exposureStartTime
            report(it, false, isBatch)
        }
        if (isBatch) endListener?.onExposureEnd(ended, true)
    }

    @Suppress("UNCHECKED_CAST")
    private fun report(data: IProvideExposureData, entering: Boolean, patchEnd: Boolean) {
        val bound = data.provideData() as? T ?: return
        listener.onExposureStateChange(
            bound,
            data.itemType,
            data.position,
            entering,
            if (entering) null else data.exposureTime.toString(),
            data.exposureStartTime.toString(),
            patchEnd
        )
    }

    private fun collectExposureViews(view: View): List<View> {
        if (view is IProvideExposureData) return listOf(view)
        if (view !is ViewGroup) return emptyList()
        return (0 until view.childCount).flatMap { collectExposureViews(view.getChildAt(it)) }
    }
}
