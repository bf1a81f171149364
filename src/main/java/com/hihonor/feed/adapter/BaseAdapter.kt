/*
 * An abstract paging adapter on top of DiffAdapter that adds two synthetic rows around the
 * submitted list: an optional load header at position 0 and an optional load-more footer at the
 * end. setNewData, addData, updateItem and removeItem each build a new list and submit it on the
 * main thread. setNewData and addData then schedule a check that inserts or removes the footer and
 * may request the next page through onLoadMoreListener. A scroll listener added when the adapter
 * is attached also requests pages near the end of the list. mLoadMoreStatus is set to LOADING
 * before most of those requests so repeats are blocked until a caller resets it with
 * updateLoadMoreStatus(status).
 */
package com.hihonor.feed.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.feed.R
import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.databinding.ItemLoadMoreFooterLayoutBinding
import com.hihonor.feed.ui.animator.FastOutSlowInAnimator
import com.hihonor.feed.ui.base.NoDoubleClickAction
import com.hihonor.feed.ui.channel.viewholder.NormalViewHolder
import com.hihonor.feed.videoplay.utils.ThreadUtils
import com.hihonor.servicecore.utils.DoubleClickUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.DiffUtil
import unnamed.FeedNoticeTopViewBinding

/**
 * owner supplies the lifecycleScope used for every delayed check and footer refresh; when it is
 * null those steps are silently skipped.
 */
@NBSInstrumented
abstract class BaseAdapter<T>(
    var owner: LifecycleOwner?,
    diffCallback: DiffUtil.ItemCallback<T>
) : DiffAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        private const val TAG = "BaseAdapter"
        /**
         * Only LOAD_MORE_FOOTER_TYPE is tested in onCreateViewHolder, so a normal view type equal
         * to 1000 would be inflated as the footer; the header type goes to
         * onCreateNormalViewHolder like any normal type.
         */
        const val LOAD_MORE_FOOTER_TYPE = 1000
        const val LOAD_HEADER_TYPE = 1001
        /**
         * Used as milliseconds by delay before isFullScreen and triggerAutoLoad read visible
         * positions, giving the layout time to reflect the just-submitted list.
         */
        private const val CHECK_FULL_SCREEN_DELAY_DURATION = 50L
    }

    /**
     * Only stored by updateLoadHeaderStatus; nothing in this class reads it back.
     */
    private var state = 0
    /**
     * LOADING blocks both auto-load paths and the preload path; this class never moves it back to
     * NONE or LOAD_MORE_FAILURE itself.
     */
    var mLoadMoreStatus: LoadMoreStatus = LoadMoreStatus.NONE
    var mHasMoreData = false
    /**
     * Both flags change getItemCount, so each change must be paired with a notify call for the row
     * it adds or removes.
     */
    private var hasLoadHeader = false
    private var hasLoadMoreFooter = false
    var clientName: String = HiFeedManager.clientName
    var sceneCode: String? = HiFeedManager.sceneCode
    var onLoadMoreListener: (() -> Unit)? = null
    /**
     * Set in onAttachedToRecyclerView and cleared on detach; while null, isFullScreen reports true
     * and triggerAutoLoad does nothing.
     */
    var recyclerViewOrNull: RecyclerView? = null
    var action: NoDoubleClickAction? = null
    /**
     * When true, the insertion observer no longer snaps the list back to the top.
     */
    var nestedScroll = false

    /**
     * submitList is only called on the main thread; from another thread the call is posted through
     * a new MainScope, so it runs after this method has returned.
     */
    private fun submitInMainThread(list: List<T>) {
        if (ThreadUtils.isMainThread()) {
            submitList(list)
        } else {
            MainScope().launch { submitList(list) }
        }
    }

    /**
     * Replaces the whole list with a copy, so later changes to the caller's list cannot reach the
     * differ, then schedules the footer and auto-load check.
     */
    open fun setNewData(newData: List<T>, mHasMoreData: Boolean) {
        Logger.d(TAG, "newData size:${newData.size} hasMoreData:$mHasMoreData")
        this.mHasMoreData = mHasMoreData
        submitInMainThread(newData.toList())
        checkLoadMoreStatus()
    }

    /**
     * Repaints only the last row, which is the footer while hasLoadMoreFooter is set; notifying
     * while RecyclerView computes a layout throws IllegalStateException, so that case is only
     * logged.
     */
    open fun updateLoadMoreStatus() {
        if (!hasLoadMoreFooter) return
        if (recyclerViewOrNull?.isComputingLayout == true) {
            Logger.e(TAG, "updateLoadMoreStatus cannot refresh is scrolling or layout:${recyclerViewOrNull?.scrollState}")
        } else {
            owner?.lifecycleScope?.launch {
                notifyItemChanged()
            }
        }
    }

    /**
     * Same main-thread rule as the one-argument overload, with the callback passed through to
     * submitList unchanged.
     */
    private fun submitInMainThread(list: List<T>, runnable: Runnable) {
        if (ThreadUtils.isMainThread()) {
            submitList(list, runnable)
        } else {
            MainScope().launch { submitList(list, runnable) }
        }
    }

    open fun setNewData(newData: List<T>, mHasMoreData: Boolean, callBack: Runnable) {
        Logger.d(TAG, "newData size:${newData.size} hasMoreData:$mHasMoreData")
        this.mHasMoreData = mHasMoreData
        submitInMainThread(newData.toList(), callBack)
        checkLoadMoreStatus()
    }

    /**
     * Stores the new status first so the footer repaint binds with it.
     */
    fun updateLoadMoreStatus(status: LoadMoreStatus) {
        Logger.d(TAG, "updateLoadMoreStatus currentState = $status")
        mLoadMoreStatus = status
        updateLoadMoreStatus()
    }


    /**
     * Order matters: the footer is repainted, then inserted or removed, and auto-load runs last so
     * itemCount already includes any footer change.
     */
    private fun checkLoadMoreStatus() {
        owner?.lifecycleScope?.launch {
            delay(CHECK_FULL_SCREEN_DELAY_DURATION)
            updateLoadMoreStatus()
            ensureLoadMoreFooterStatus()
            triggerAutoLoad()
        }

    }

    /**
     * When the screen is full, the footer is added whether or not more data exists; otherwise it
     * is added together with a page request when more data exists, or removed when none does.
     * Example: three items, no more data, not full, so the footer is removed and no "no more" text
     * sits under a short list.
     */
    private fun ensureLoadMoreFooterStatus() {
        val fullScreen = isFullScreen()
        Logger.d(TAG, "fullScreen = $fullScreen; hasLoadMoreFooter = $hasLoadMoreFooter; " +
                    " mHasMoreData = $mHasMoreData")
        if (fullScreen) {
            // 新增加的数据填充满整个屏幕
            if (!hasLoadMoreFooter) {
                hasLoadMoreFooter = true
                notifyItemInserted(loadMoreFooterPosition)
            }
        } else {
            //  当前列表没有满屏
            if (mHasMoreData) {
                if (!hasLoadMoreFooter) {
                    hasLoadMoreFooter = true
                    notifyItemInserted(loadMoreFooterPosition)
                    onLoadMoreListener?.invoke()
                }
                    Logger.d(TAG, "no fullScreen,but hasMore invoke onLoadMoreListener")
                    Logger.d(TAG, "load_more_log:%s", "no fullScreen")

            } else {
                if (hasLoadMoreFooter) {
                    hasLoadMoreFooter = false
                    notifyItemRemoved(loadMoreFooterPosition)
                }
            }
        }
    }

    /**
     * Empty lists count as not full, missing RecyclerView or non-linear managers as full. Example:
     * 10 items, last completely visible 9 and first 0, so 10 < 10 is false and the first test
     * fails: not full. With the last at 6, 7 < 10: full.
     */
    private fun isFullScreen(): Boolean {
        return recyclerViewOrNull?.let {
            it.layoutManager?.let { layoutManager ->
                if (currentList.isEmpty()) {
                    false
                } else if (layoutManager is LinearLayoutManager) {
                    val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    Logger.d(TAG, "lastVisiblePosition = $lastVisiblePosition")
                    Logger.d(TAG, "it.findFirstCompletelyVisibleItemPosition() = ${layoutManager.findFirstCompletelyVisibleItemPosition()}")
                    Logger.d(TAG, "data.size = " + currentList.size)
                    lastVisiblePosition + 1 < currentList.size || layoutManager.findFirstCompletelyVisibleItemPosition() > 0
                } else {
                    true
                }

            }
        } ?: true
    }

    /**
     * Uses the last partly visible row. Example: 20 items plus footer gives itemCount 21; last
     * visible 20 makes 21 >= 21, so a page is requested. NO_POSITION from an empty layout is
     * ignored.
     */
    internal fun triggerAutoLoad() {
        val lm = recyclerViewOrNull?.layoutManager as? LinearLayoutManager
        lm?.findLastVisibleItemPosition()?.takeIf { it != RecyclerView.NO_POSITION }
            ?.let {
                Logger.d(TAG, "lastVisible = $it  mLoadMoreStatus = $mLoadMoreStatus")
                if (it + 1 >= itemCount && mLoadMoreStatus != LoadMoreStatus.LOADING && mHasMoreData) {
                        Logger.d(TAG, "load_more_log:%s", "scroll state change")
                        mLoadMoreStatus = LoadMoreStatus.LOADING
                        onLoadMoreListener?.invoke()
                }
            }
    }

    /**
     * New items go after the list last submitted (the current list lags it while its diff runs). An empty page
     * also clears mHasMoreData,
     * so an empty response ends paging even if the server reports more.
     */
    fun addData(newData: List<T>, hasMoreData: Boolean) {
        Logger.d(TAG, "addData size:${newData.size} hasMoreData:$hasMoreData")
        mHasMoreData = hasMoreData && !newData.isEmpty()
        val data = (submittedList + newData)
        submitInMainThread(data)
        checkLoadMoreStatus()
    }

    /**
     * Checked in order: hidden (INVISIBLE keeps its height) when not allowed, "no more" text when
     * mHasMoreData is false, else the status text. NONE and LOADING both show the spinner.
     */
    open fun bindLoadMoreFooterHolder(binding: ItemLoadMoreFooterLayoutBinding) {
        if (!isAllowDisplayFooter()) {
            binding.root.visibility = View.INVISIBLE
            return
        }
        binding.root.visibility = View.VISIBLE
        if (!mHasMoreData) {
            binding.pbLoading.visibility = View.GONE
            binding.tvState.setText(R.string.no_more_services)
            return
        }
        when (mLoadMoreStatus) {
            LoadMoreStatus.LOAD_MORE_FAILURE -> {
                binding.pbLoading.visibility = View.GONE
                binding.tvState.setText(R.string.loading_failed_click_retry)
            }

            LoadMoreStatus.LOADING -> {
                binding.pbLoading.visibility = View.VISIBLE
                binding.tvState.setText(R.string.common_loading)
            }

            LoadMoreStatus.NONE -> {
                binding.pbLoading.visibility = View.VISIBLE
                binding.tvState.setText(R.string.common_loading)
            }

        }
        // Reassigned on every bind; a tap only retries after a failure and rechecks mHasMoreData
        // when it happens, with fast repeat taps filtered out.
        binding.root.setOnClickListener {
            if (!DoubleClickUtils.isDoubleClick() && mHasMoreData && mLoadMoreStatus == LoadMoreStatus.LOAD_MORE_FAILURE) {
                Logger.d(TAG, "load_more_log:%s", "onclick retry")
                mLoadMoreStatus = LoadMoreStatus.LOADING
                onLoadMoreListener?.invoke()
            }
        }

    }

    /**
     * Called right after bindLoadMoreFooterHolder, so changes made here override the default
     * footer binding.
     */
    open fun editLoadMoreFooterHolder(binding: ItemLoadMoreFooterLayoutBinding) {

    }

    /**
     * Returning null makes onCreateViewHolder inflate from the parent's context.
     */
    open fun getLayoutInflater(): LayoutInflater? {
        return null
    }

    open fun isAllowDisplayFooter(): Boolean {
        return true
    }

    fun isHasLocalData(): Boolean {
        return !mHasMoreData
    }

    // The load-more footer's row: after the list items and the load header when it is shown.
    private val loadMoreFooterPosition: Int
        get() = currentList.size + (if (hasLoadHeader) 1 else 0)

    /**
     * Example: 10 items with header and footer both shown gives 12 rows.
     */
    override fun getItemCount(): Int {
        return currentList.size + (if (hasLoadHeader) 1 else 0) + (if (hasLoadMoreFooter) 1 else 0)
    }

    /**
     * The header test comes first, so with no items and both rows shown, row 0 is the header and
     * row 1 the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            hasLoadHeader && position == 0 -> LOAD_HEADER_TYPE
            hasLoadMoreFooter && position + 1 == itemCount -> LOAD_MORE_FOOTER_TYPE
            else -> getNormalItemViewType(position)
        }
    }

    abstract fun getNormalItemViewType(position: Int): Int

    /**
     * Header row 0 maps to -1 and the footer maps to currentList.size; onBindViewHolder's
     * getOrNull turns both into no bind.
     */
    fun getRealPosition(position: Int): Int {
        return if (hasLoadHeader) position - 1 else position
    }



    open fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}

    open fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}

    open fun setNoticeTipsViewPadding(padding: FeedNoticeTopViewBinding?) {}

    /**
     * Clearing the animator lets the footer change apply without a change animation; it stays null
     * until removeItem installs one again.
     */
    fun notifyItemChanged() {
        if (recyclerViewOrNull?.itemAnimator != null) {
            recyclerViewOrNull?.itemAnimator = null
        }
        notifyItemChanged(itemCount - 1)
    }

    /**
     * A single lazily made instance, so onDetachedFromRecyclerView removes the same listener that
     * was added.
     */
    private val mRVScrollListener by lazy(LazyThreadSafetyMode.NONE) {
        object : RecyclerView.OnScrollListener() {
            /**
             * A positive dy means the content moves toward the end of the list.
             */
            private var isSlidingUpward = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops, this catches reaching the end even if the preload offset
                // was skipped.
                if ((RecyclerView.SCROLL_STATE_IDLE == newState) && mHasMoreData) {
                    Logger.d(TAG, "onScrollStateChanged")
                    triggerAutoLoad()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isSlidingUpward = dy > 0
                val lm = recyclerView.layoutManager
                if (lm is LinearLayoutManager) {
                    val lastVisibleItemPosition = lm.findLastVisibleItemPosition()
                    val itemViewType = lm.findViewByPosition(lastVisibleItemPosition)?.let {
                        lm.getItemViewType(it)
                    } ?: -1
                    // On HwRecyclerView, fling and overscroll are turned off once the footer
                    // exists and the user scrolls toward it, or once the footer is the last
                    // visible row while more data exists.
                    if ((hasLoadMoreFooter && mHasMoreData && isSlidingUpward
                                || itemViewType == LOAD_MORE_FOOTER_TYPE && mHasMoreData) && recyclerView is HwRecyclerView
                    ) {
                        recyclerView.enablePhysicalFling(false)
                        recyclerView.enableOverScroll(false)
                    }
                    val itemCount = itemCount
                    // An exact match is needed. Example: itemCount 25 and last visible 20 give 5,
                    // so a page is requested. A jump from 19 to 21 skips it, and only the idle
                    // check then applies.
                    val isPreloadPosition: Boolean = if (lastVisibleItemPosition == -1) {
                        false
                    } else {
                        itemCount - lastVisibleItemPosition == 5
                    }
                    Logger.d(TAG, "isPreloadPosition = $isPreloadPosition  mLoadMoreStatus = $mLoadMoreStatus  *****${itemCount - lastVisibleItemPosition}")
                    if (isPreloadPosition && mLoadMoreStatus != LoadMoreStatus.LOADING && mHasMoreData) {
                        Logger.d(TAG, "preload load more")
                            mLoadMoreStatus = LoadMoreStatus.LOADING
                            onLoadMoreListener?.invoke()
                    }
                }
            }
        }
    }

    /**
     * The data observer is registered on every attach, and recyclerViewOrNull is set only after
     * the listener and span lookup are installed.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Rows inserted while the first row is fully visible would otherwise push it down out of
        // view; scrolling to 0 keeps new top rows in view.
        registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (firstVisibleItemPosition == 0 && !nestedScroll) {
                        recyclerView.scrollToPosition(0)
                    }
                }
            }
        })
        recyclerView.addOnScrollListener(mRVScrollListener)
        val lm = recyclerView.layoutManager
        if (lm != null && lm is GridLayoutManager) {
            // In a grid the footer spans the full row, while the header and normal rows take one
            // column each.
            lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    Logger.d(TAG, "item_view_type:%s", getItemViewType(position))
                    return if (getItemViewType(position) == LOAD_MORE_FOOTER_TYPE) {
                        lm.spanCount
                    } else {
                        1
                    }
                }
            }
        }
        recyclerViewOrNull = recyclerView
    }

    /**
     * notifyItemRangeChanged
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        // Diff positions are forwarded without the header offset; only onRemoved shifts them.
        notifyItemRangeChanged(position, count, payload)
    }

    /**
     * notifyItemRangeInserted
     */
    override fun onInserted(position: Int, count: Int) {
        notifyItemRangeInserted(position, count)
    }

    /**
     * notifyMoved
     */
    override fun onMoved(fromPosition: Int, toPosition: Int) {
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * notifyItemRangeRemoved
     */
    override fun onRemoved(position: Int, count: Int) {
        // Example: with the header shown, a removal at list index 3 becomes row 4, while index 0
        // stays row 0.
        notifyItemRangeRemoved(if (hasLoadHeader && position != 0) {
            position + 1
        } else {
            position
        }, count)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = getLayoutInflater() ?: LayoutInflater.from(parent.context)
        return if (viewType == LOAD_MORE_FOOTER_TYPE) {
            val loadMoreBinding: ItemLoadMoreFooterLayoutBinding = DataBindingUtil.inflate(
                inflater, R.layout.item_load_more_footer_layout,
                parent, false
            )

            // These three scene codes get a transparent footer background, and only
            // "calendarStarSign" also gets the secondary dark text color.
            if (sceneCode == "calendarStarSign"
                || sceneCode == "calendarFestivalsSolarTerms"
                || sceneCode == "calendarAlmanac"
            ) {
                loadMoreBinding.layoutBg.setBackgroundColor(Color.TRANSPARENT)
            }
            if (sceneCode == "calendarStarSign") {
                loadMoreBinding.tvState.setTextColor(parent.context.getColor(com.hihonor.uikit.phone.hwcommon.R.color.magic_color_text_secondary_dark))
            }

            LoadMoreFooterViewHolder(loadMoreBinding)
        } else {
            onCreateNormalViewHolder(viewType, parent, inflater)
        }
    }

    abstract fun onCreateNormalViewHolder(
        viewType: Int,
        parent: ViewGroup,
        inflater: LayoutInflater
    ): RecyclerView.ViewHolder


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The row tag is set for every holder before any binding.
        NBSActionInstrumentation.setRowTagForList(holder, position)
        if (holder is LoadMoreFooterViewHolder) {
            bindLoadMoreFooterHolder(holder.binding)
            editLoadMoreFooterHolder(holder.binding)
        } else {
            val realPosition = getRealPosition(position)
            // Rows whose real position is outside the list, such as the header at -1, are not
            // bound at all.
            currentList.getOrNull(realPosition)?.let {
                onBindNormalViewHolder(holder, realPosition, it)
            }
        }
    }

    abstract fun onBindNormalViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        data: T
    )

    /**
     * Both window callbacks are passed on only to NormalViewHolder instances; other holders get
     * only the base behaviour.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        Logger.d("onViewDetachedFromWindow holder ${holder.itemViewType}")
        super.onViewAttachedToWindow(holder)
        if (holder is NormalViewHolder<*>) {
            holder.onViewAttachedToWindow()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        Logger.d(TAG, "onViewDetachedFromWindow holder ${holder.itemViewType}")
        super.onViewDetachedFromWindow(holder)
        if (holder is NormalViewHolder<*>) {
            holder.onViewDetachedFromWindow()
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Only the scroll listener and the stored reference are released here; the data observer
        // added on attach stays registered.
        recyclerView.removeOnScrollListener(mRVScrollListener)
        this.recyclerViewOrNull = null
    }

    class LoadMoreFooterViewHolder(val binding: ItemLoadMoreFooterLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * position is a list index, not an adapter row. An out-of-range index submits nothing but
     * still schedules triggerAutoLoad. The callback gets a copy of currentList as it is when the
     * callback runs.
     */
    fun removeItem(position: Int, callBack: ((MutableList<T>) -> Unit)? = null ) {
        val recyclerView = this.recyclerViewOrNull
        /**
         * Puts back the animator that notifyItemChanged() may have cleared, so the removal
         * animates.
         */
        if (recyclerView != null && recyclerView.itemAnimator == null) {
            recyclerView.itemAnimator = FastOutSlowInAnimator(recyclerView)
        }
        val item = currentList.getOrNull(position)
        if (item != null) {
            val list = currentList.toMutableList()
            list.removeAt(position)
            submitInMainThread(list, Runnable { callBack?.invoke(currentList.toMutableList()) })
        }
        owner?.lifecycleScope?.launch {
            delay(CHECK_FULL_SCREEN_DELAY_DURATION)
            triggerAutoLoad()
        }

    }

    /**
     * 移除加载更多布局
     */
    fun removeMoreFooter() {
        if (hasLoadMoreFooter) {
            hasLoadMoreFooter = false
            notifyItemRemoved(loadMoreFooterPosition)
        }
    }

    /**
     * position is a list index; one outside the list makes set throw IndexOutOfBoundsException.
     */
    fun updateItem(position: Int, info: T) {
        val list = currentList.toMutableList()
        list[position] = info
        submitInMainThread(list)
    }

    fun updateLoadHeaderStatus(state: Int) {
        this.state = state
        // states 2 and 4 show the load header
        when (this.state) {
            2, 4 -> {
                hasLoadHeader = true
            }
            else -> {
                if (hasLoadHeader) {
                    hasLoadHeader = false
                }
            }
        }
        // Showing or hiding the header changes getItemCount, but only a change over the first
        // currentList.size rows is sent.
        owner?.lifecycleScope?.launch {
            notifyItemRangeChanged(0, currentList.size)
        }
    }


    /**
     * NONE and LOADING look the same in the footer, but only LOADING blocks new page requests.
     */
    enum class LoadMoreStatus {
        NONE,  //默认加载中
        LOADING,
        LOAD_MORE_FAILURE
    }
}
