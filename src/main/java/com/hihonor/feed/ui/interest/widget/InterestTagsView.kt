/*
 * Shows interest tags as a grid of checkable cells. The column count comes from the device type
 * and dialog mode, and is capped by how many minimum-width tags fit the measured width. initView
 * installs a WrapContentGridLayoutManager and the adapter. onSizeChanged and setShowType rerun
 * spanSizeLookup, which installs a new count and span lookup only when the count differs, unless
 * forced. setNewData inserts a blank InterestTag in front of the data for the header row, which
 * spans the full width. release detaches the adapter and clears its owner, callback and data.
 */
package com.hihonor.feed.ui.interest.widget

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.hihonor.feed.data.bean.InterestTag
import com.hihonor.feed.widget.WrapContentGridLayoutManager
import com.hihonor.servicecore.utils.DensityUtils
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

class InterestTagsView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HwRecyclerView(context, attr, defStyleAttr) {

    companion object {
        private const val TAG = "InterestTagsView"
        private const val PHONE_SPAN_COUNT = 3
        private const val PAD_H_SPAN_COUNT = 9
        private const val FLIP_PAD_V_SPAN_COUNT = 6
        private const val NO_PHONE_DIALOG_SPAN_COUNT = 4
        private const val TAG_START_END_MARGIN = 32f
        private const val TAG_TEXT_SIZE = 56f
        private const val START_END_PADDING = 12f
        private const val START_END_MARGIN = 16f
    }

    private val mAdapter: UserInterestTagsAdapter by lazy {
        UserInterestTagsAdapter()
    }

    // 单个标签的最小宽度：文字宽度加内边距和外边距
    private val minWidth: Int by lazy {
        val tagMinWidth = DensityUtils.dp2px(TAG_TEXT_SIZE)
        val textPadding = DensityUtils.dp2px(START_END_PADDING)
        val tagPadding = DensityUtils.dp2px(START_END_MARGIN)
        tagMinWidth + textPadding + tagPadding
    }

    private var mLayoutManager: WrapContentGridLayoutManager? = null

    private var isDialog = false

    /**
     * 根据设备类型决定 item 列数
     */
    private val spanCountOfDevice: Int
        get() {
            val type = DeviceUtils.whatEquipment(serviceCoreGlobalContext)
            // Equipment codes 68, 17, 34 and 51 select the vertical tablet count and 85 the
            // horizontal one; any other code falls back to the phone count.
            val isPadVTag = (type == 68 || type == 17
                    || type == 34 || type == 51)
            val isPadHTag = type == 85
            val spanCount = when {
                (isDialog && (isPadHTag || isPadVTag)) -> NO_PHONE_DIALOG_SPAN_COUNT
                isPadHTag -> PAD_H_SPAN_COUNT
                isPadVTag -> FLIP_PAD_V_SPAN_COUNT
                else -> PHONE_SPAN_COUNT
            }
            Logger.d(TAG, "getSpanCountOfDevice spanCount:$spanCount")
            return spanCount
        }

    init {
        initView()
    }

    private fun initView() {
        setScrollTopEnable(false)
        mLayoutManager = WrapContentGridLayoutManager(context, spanCountOfDevice)
        layoutManager = mLayoutManager
        adapter = mAdapter
        // Forced because the manager was just built with the same device count, and the span
        // lookup would otherwise never be installed.
        spanSizeLookup(true)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Reruns with the real width; the lookup is reinstalled only if the resulting count
        // differs from the current one.
        spanSizeLookup(false, w)
    }

    private fun spanSizeLookup(forceUpdate: Boolean = false, parentWidth: Int = 0) {
        val deviceSpanCount = spanCountOfDevice

        // 按可用宽度能容纳的标签数计算列数，宽度未知时为 0
        val calSpanCount = when {
            // Example at density 3: minWidth = (56+12+16)*3 = 252 and the margin is 96, so a
            // 1000px width gives (1000-96)/252 = 3 columns.
            parentWidth > 0 -> (parentWidth - DensityUtils.dp2px(TAG_START_END_MARGIN)) / minWidth
            else -> 0
        }
        var spanCount = deviceSpanCount
        // The width-based count can only lower the device count, never raise it; 0 (width unknown
        // or under one tag) keeps the device count.
        if (calSpanCount != 0 && calSpanCount <= deviceSpanCount) {
            spanCount = calSpanCount
        }
        // A width narrower than the margin gives a negative count, which is clamped here to one
        // column.
        if (spanCount < 1) spanCount = 1
        if (forceUpdate || mLayoutManager?.spanCount != spanCount) {
            mLayoutManager?.let {
                it.setSpanCount(spanCount)
                it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Header and title rows span the whole row and tags take one cell; if the
                        // manager is gone, the captured count is used.
                        return if (adapter?.getItemViewType(position) == TAGS_ITEM_TYPE_TITLE_VIEW
                            || adapter?.getItemViewType(position) == TAGS_ITEM_TYPE_HEADER_VIEW
                        ) mLayoutManager?.spanCount
                            ?: spanCount
                        else {
                            1
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a new list of the items whose isSelected is set; the adapter's list is left as it is.
     */
    val selectedTags
        get() = mAdapter.currentList
            .toMutableList()
            .filter {
                it.isSelected
            }

    val currentList
        get() = mAdapter.currentList

    fun setTagCheckChangeAction(tagCheckChangeAction: () -> Unit) {
        mAdapter.tagCheckChangeAction = tagCheckChangeAction
    }

    fun setNewData(newData: List<InterestTag>, callBack: Runnable) {
        val dataList = newData
            .toMutableList()
            .also {
                // The blank tag at index 0 fills the header slot, since the adapter types position
                // 0 as the header.
                it.add(0, InterestTag())
            }
        mAdapter.setNewData(dataList, false, callBack)
    }

    fun setShowType(isDialog: Boolean) {
        this.isDialog = isDialog
        enableOverScroll(false)
        enablePhysicalFling(false)
        // Passes width 0, so only the device or dialog count applies until the next size change.
        spanSizeLookup()
    }

    fun setLifecycleOwner(owner: LifecycleOwner) {
        mAdapter.owner = owner
    }

    /**
     * Detaches the adapter from the view first, then drops the owner, the check callback and the
     * list.
     */
    fun release() {
        mAdapter.owner = null
        adapter = null
        mAdapter.tagCheckChangeAction = null
        mAdapter.setNewData(emptyList(), false)
    }

}
