package com.hihonor.search.widget.exposure

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.widget.exposure.ExposureDatas.Companion.EFFECTIVE_TYPE_TIME
import com.hihonor.search.widget.exposure.model.InExposureData

/**
 * Exposure tracking of a RecyclerView's items. On each check (scroll, layout change, visibility,
 * cover change) it finds every attached item's exposure view (IProvideExposureData), and each of
 * its bound ExposureData whose visible area reaches the percent (the data's own area percent, else
 * the helper's effective percent, else exposureValidAreaPercent) is in exposure. An item entering
 * exposure is reported to onExposure with inExposure = true once it may be exposed (its status
 * says it was not yet; with the time effective type, after it stayed visible for the effective
 * time); an item leaving is reported with inExposure = false and its exposed duration.
 * While the page is invisible nothing is in exposure.
 */
class RecyclerViewExposureHelper @JvmOverloads constructor(
    val TAG: String,
    val recyclerView: RecyclerView,
    private val exposureValidAreaPercent: Int = 50,
    var onExposure: IExposureStateChangeListener<Any>? = null,
) : ICheckExposureByUser {

    /** The items now in exposure (reported as entered). */
    val inExposureDataList: MutableList<InExposureData<ExposureData>> = mutableListOf()

    /** Items visible enough but waiting for the effective exposure time. */
    val waitEffectiveExposureDataList: MutableList<InExposureData<ExposureData>> = mutableListOf()

    private var effectiveAreaPercent: Int? = null
    private var effectiveExposureTime = 0
    private var supportCover = false
    private var coverRect: Rect? = null
    private var visible = true
    private val lockedTags = HashSet<String>()
    private val handler = Handler(Looper.getMainLooper())
    private val recheck = Runnable { onScroll("effectiveTime") }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            onScroll("scroll")
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                onScroll("idle")
            }
        }
    }

    init {
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> onScroll("layout") }
    }

    fun getOnScrollListener(): RecyclerView.OnScrollListener = scrollListener

    fun updateEffectiveAreaPercent(percent: Int) {
        effectiveAreaPercent = percent
    }

    /** Milliseconds an item of the time effective type must stay visible before it counts. */
    fun updateEffectiveExposureTime(time: Int) {
        effectiveExposureTime = time
    }

    /** Whether the cover rect (a view drawn over the list, such as a floating bar) hides items. */
    fun updateEffectiveSupportCover(support: Boolean) {
        supportCover = support
    }

    fun updateCoverRect(rect: Rect?, isAttached: Boolean) {
        coverRect = rect
        if (isAttached) {
            onScroll("cover")
        }
    }

    fun onVisible() {
        visible = true
        onScroll("visible")
    }

    fun onInvisible() {
        visible = false
        clearExposure()
    }

    fun onWindowVisibilityChanged(visibility: Int) {
        if (visibility == View.VISIBLE) onVisible() else onInvisible()
    }

    fun onAttachedToWindow(view: View?) {
        onScroll("attached")
    }

    fun onDetachedFromWindow(view: View?) {
        clearExposure()
    }

    /** Checks again now, for example after the data changed without a scroll. */
    fun compareExposure() {
        onScroll("compare")
    }

    override fun checkExposure(delayTag: String?) {
        onScroll(delayTag ?: "check")
    }

    override fun checkExposureWithChangeHeight(tag: String?) {
        onScroll(tag ?: "changeHeight")
    }

    override fun forceExposure(data: ExposureDatas) {
        forceExposureVisible(data)
    }

    /** Keeps items with this delay tag in exposure when the page clears (goes invisible). */
    override fun lockClearExposure(tag: String) {
        lockedTags.add(tag)
    }

    /** Reports data as entering exposure now, whatever its visibility. */
    fun forceExposureVisible(data: IExposureDatas?) {
        val datas = data as? ExposureDatas ?: return
        listOf(datas.exposureData1, datas.exposureData2).forEach { enter(it, -1, System.currentTimeMillis()) }
    }

    fun forceExposureVisible(data: ExposureData?) {
        if (data != null) enter(data, -1, System.currentTimeMillis())
    }

    @JvmOverloads
    fun onScroll(scene: String? = null) {
        if (!visible || !recyclerView.isAttachedToWindow) return
        val now = System.currentTimeMillis()
        val current = collectVisible()
        // Left exposure: reported (if it was entered) and dropped.
        inExposureDataList.filter { it !in current }.forEach { leave(it, now) }
        inExposureDataList.retainAll(current)
        waitEffectiveExposureDataList.retainAll(current)
        var waiting = false
        for (item in current) {
            if (item in inExposureDataList) continue
            val data = item.data
            if (data.effectiveType and EFFECTIVE_TYPE_TIME != 0 && effectiveExposureTime > 0) {
                val wait = waitEffectiveExposureDataList.firstOrNull { it == item }
                if (wait == null) {
                    data.effectiveStartTime = now
                    waitEffectiveExposureDataList.add(item)
                    waiting = true
                    continue
                }
                if (now - data.effectiveStartTime < effectiveExposureTime) {
                    waiting = true
                    continue
                }
                waitEffectiveExposureDataList.remove(wait)
            }
            if (enter(data, item.position, now)) {
                inExposureDataList.add(item)
            }
        }
        handler.removeCallbacks(recheck)
        if (waiting) {
            handler.postDelayed(recheck, effectiveExposureTime.toLong())
        }
    }

    /** Every bound exposure data of the attached items whose visible area is large enough. */
    private fun collectVisible(): List<InExposureData<ExposureData>> {
        val result = mutableListOf<InExposureData<ExposureData>>()
        val cover = if (supportCover) coverRect else null
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val position = recyclerView.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val provider = child.findExposureView() ?: continue
            val datas = provider.getEsData() ?: continue
            val percent = (provider as? View).getVisibleAreaPercent(cover)
            for (data in listOf(datas.exposureData1, datas.exposureData2)) {
                if (data.getBindMap().isEmpty()) continue
                val threshold = data.effectiveAreaPercent ?: effectiveAreaPercent ?: exposureValidAreaPercent
                if (percent > 0 && percent >= threshold) {
                    result.add(InExposureData(data, position))
                }
            }
        }
        return result
    }

    private fun enter(data: ExposureData, position: Int, now: Long): Boolean {
        val eventId = data.eventId ?: return false
        val map = data.helpGetExposureData() ?: return false
        data.effectiveExposureStart = now
        if (data.effectiveFirstTime <= 0) {
            data.effectiveFirstTime = now
        }
        data.setExposureStatus(true)
        onExposure?.onExposureStateChange(eventId, map, position, true, data)
        return true
    }

    private fun leave(item: InExposureData<ExposureData>, now: Long) {
        val data = item.data
        val eventId = data.eventId ?: return
        data.effectiveExposureDuration = now - data.effectiveExposureStart
        onExposure?.onExposureStateChange(eventId, data.getBindMap(), item.position, false, data)
    }

    /** Ends every exposure, except items whose delay tag is locked. */
    private fun clearExposure() {
        handler.removeCallbacks(recheck)
        val now = System.currentTimeMillis()
        val keep = inExposureDataList.filter { it.data.delayExposureTag in lockedTags }
        inExposureDataList.filter { it !in keep }.forEach { leave(it, now) }
        inExposureDataList.retainAll(keep)
        waitEffectiveExposureDataList.clear()
    }
}
