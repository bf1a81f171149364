/*
 * Adapts a list of hot-search clients into cards, such as app grids, word lists in several display
 * styles, spacers and empty slots, and sizes every card to one column width and one shared row
 * height. New lists arrive through setData, or through updateData, which in card styles diffs on
 * the IO dispatcher and applies the items, width and changes together on the main thread. Looping
 * styles report an endless count, and every position is reduced modulo the item count. Attach and
 * detach are paired: attach starts the red-dot observer and exposure tracking and restores scroll,
 * and detach stops them and saves the scroll position on the item.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchEmptyClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchSpaceClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.hwcolumnsystem.widget.HwColumnSystem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import kotlin.math.ceil

class HotSearchAdapter2(
    val activity: FragmentActivity,
    private val fragment: HomeFragment,
    val abStyle: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Destroyable {
    /**
     * Height in pixels given to every card's inner list; it is zero until setData sets it, and
     * setData can derive it from the tallest item.
     */
    private var rowHeight = 0
    /**
     * Card width in pixels, three columns of the column system plus one gutter; updateData
     * compares it with a fresh measurement to detect a width change, and applyCardWidth overwrites
     * it.
     */
    private var columnWidth: Int
    /**
     * Hash of the last list taken in, so updateData can skip an equal list when the width is also
     * unchanged.
     */
    private var dataHash = 0
    /**
     * HomeViewModel2 scoped to the activity and created on first use; because it is keyed to the
     * activity, other users in that activity get the same instance.
     */
    val styleConfig = lazy { ViewModelProvider(activity as ViewModelStoreOwner)[HomeViewModel2::class.java] }
    private val items = ArrayList<IHotSearch>()
    val columnSpec = "c4m12g8-c8m12g8-c8m12g8"
    /**
     * Binding of the most recently bound apps-area card, which onDestroy uses to reach that card's
     * inner adapter.
     */
    private var cardHolder: RecyclerHolder? = null

    init {
        // Initial width uses the same measure that setData and updateData recompute: three columns
        // plus one gutter.
        val col = HwColumnSystem(AppContextHolder2.getAppContext(), "c4m12g8-c8m12g8-c8m12g8")
        columnWidth = (col.getColumnWidth(3) + col.gutter).toInt()
    }

    /**
     * Measured see-more heights keyed by width, font scale and text, so the footer view is
     * inflated once per combination.
     */
    private val measureCache = mutableMapOf<MeasureKey, Int>()

    override fun onDestroy() {
        (cardHolder?.recyclerView?.adapter as? HotSearchFragment)?.onDestroy()
    }

    override fun onCreate() {
        throw NullPointerException()
    }

    override fun onStart() {
        throw NullPointerException()
    }

    override fun onResume() {
        (cardHolder?.recyclerView?.adapter as? HotSearchFragment)
    }

    override fun onPause() {
    }

    override fun getItemViewType(position: Int): Int {
        // The modulo maps looping positions back onto items, so with 3 items position 7 shows item
        // 1. Word clients choose a type from displayStyle, and unknown styles fall back to the 1x1
        // empty type.
        val display = when (val item = items.getOrNull(position % items.size)) {
            is HotSearchAppClient -> 3
            is HotSearchWordsClient -> {
                when (item.displayStyle) {
                    "2" -> 4
                    "3" -> 5
                    "4" -> 6
                    else -> 1
                }
            }

            is HotSearchEmptyClient -> 1
            is HotSearchSpaceClient -> 2
            else -> 1
        }
        return display
    }

    /**
     * One item or none never loops; with zero items the count is zero, so binding never takes a
     * modulo over zero.
     */
    override fun getItemCount(): Int {
        // Looping styles report an endless count so the cards can scroll round
        return when {
            (HotSearchController.isListStyle(abStyle) || HotSearchController.isFixedStyleA(abStyle)
                    || HotSearchController.isFixedStyleB(abStyle)) && items.size > 1 -> Int.MAX_VALUE
            else -> items.size
        }
    }

    /**
     * Replaces the items without notifying the list, so the caller has to notify. A zero width or
     * height means the values are derived: the width from the column system and the height from
     * calcContentHeight over the new list. Non-zero values are kept as given.
     */
    fun setData(columnWidth: Int, rowHeight: Int, data: List<IHotSearch>) {
        this.dataHash = data.hashCode()
        val (w, h) = if (columnWidth == 0 || rowHeight == 0) {
            val col = HwColumnSystem(AppContextHolder2.getAppContext(), columnSpec)
            val w = (col.getColumnWidth(3) + col.gutter).toInt()
            w to calcContentHeight(data)
        } else {
            columnWidth to rowHeight
        }
        this.columnWidth = w
        this.rowHeight = h
        LogUtils.i(
            "Hot_CardsApt",
            "setData ${data.size}, $w $h"
        )
        // The items list stays the same object, and only its contents change.
        val oldData = this.items
        oldData.clear()
        oldData += data
    }

    fun updateData(data: List<IHotSearch>) {
        // Non-card styles take the whole list at once and redraw everything; only card styles go
        // through the diff below.
        if (!HotSearchController.isCardStyle(abStyle)) {
            setData(0, 0, data)
            notifyDataSetChanged()
            return
        }
        try {
            val col = HwColumnSystem(AppContextHolder2.getAppContext(), columnSpec)
            val w = (col.getColumnWidth(3) + col.gutter).toInt()
            val widthChanged = columnWidth != w
            // No work is done when neither the measured width nor the list's hash has changed.
            if (!widthChanged && dataHash == data.hashCode()) {
                return
            }
            // The current items are copied because the diff reads them on another thread while the
            // main thread can still read items.
            val oldData = ArrayList(this.items)
            AppCoroutineScope.launch(Dispatchers.IO) {
                val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun getOldListSize(): Int {
                        return oldData.size
                    }

                    override fun getNewListSize(): Int {
                        return data.size
                    }

                    override fun areItemsTheSame(
                        oldItemPosition: Int,
                        newItemPosition: Int
                    ): Boolean {
                        val oldItem = oldData.getOrNull(oldItemPosition)
                        val newItem = data.getOrNull(newItemPosition)
                        // Items match when they are the same object or when the old item reports a
                        // match through its own areItemsTheSame.
                        return oldItem === newItem ||
                                (oldItem != null && newItem != null && oldItem.areItemsTheSame(
                                    newItem
                                ))
                    }

                    override fun areContentsTheSame(
                        oldItemPosition: Int,
                        newItemPosition: Int
                    ): Boolean {
                        val oldItem = oldData.getOrNull(oldItemPosition)
                        val newItem = data.getOrNull(newItemPosition)
                        // A width change makes every matched item count as changed, so each one is
                        // rebound and resized to the new width.
                        return !widthChanged && (oldItem === newItem || (oldItem != null && newItem != null && oldItem.areContentsTheSame(
                            newItem
                        )))
                    }

                    override fun getChangePayload(
                        oldItemPosition: Int,
                        newItemPosition: Int
                    ): Any? {
                        val oldItem = oldData.getOrNull(oldItemPosition)
                        val newItem = data.getOrNull(newItemPosition)
                        if (oldItem is HotSearchAppClient && newItem is HotSearchAppClient) {
                            if (oldItem.appList == newItem.appList && oldItem.fYTag == newItem.fYTag
                                && oldItem.seeMore == newItem.seeMore
                                && oldItem.secTitle == newItem.secTitle
                                && oldItem.numberOfColumns == newItem.numberOfColumns
                                && oldItem.scrollIndex == newItem.scrollIndex
                                && oldItem.displayStyle == newItem.displayStyle
                                && oldItem.interActionTag == newItem.interActionTag
                            ) {
                                return null
                            }
                        } else if (oldItem is HotSearchWordsClient && newItem is HotSearchWordsClient
                        ) {
                            if (oldItem.hotSearchItems == newItem.hotSearchItems
                                && oldItem.fYTag == newItem.fYTag && oldItem.secTitle == newItem.secTitle
                                && oldItem.displayStyle == newItem.displayStyle
                                && oldItem.interActionTag == newItem.interActionTag
                                && oldItem.seeMore == newItem.seeMore
                            ) {
                                return null
                            }
                        }
                        return null
                    }
                })
                // Items, width and the dispatched diff are updated together after the diff, so the
                // adapter reports the new list only with its matching changes.
                // They are applied on the main thread, where the list reads the items and lays out.
                withContext(Dispatchers.Main) {
                    this@HotSearchAdapter2.items.clear()
                    this@HotSearchAdapter2.items.addAll(data)
                    this@HotSearchAdapter2.columnWidth = w
                    this@HotSearchAdapter2.dataHash = data.hashCode()
                    result.dispatchUpdatesTo(this@HotSearchAdapter2)
                }
            }
        } catch (t: Throwable) {
        }
    }

    /**
     * Full bind for one position. Spacer and empty holders carry no content and stop here. The
     * card is sized before its content is bound, and afterwards it is registered for exposure and
     * the item is stored as a view tag.
     */
    fun bindItem(holder: BaseHotSearchViewHolder, i: Int) {
        val offset = i % items.size
        if (holder is HotSearchItemHolder || holder is EmptyHotSearchViewHolder) {
            return
        }
        // A later apps-area bind replaces this reference.
        if (holder is AppsAreaViewHolder) {
            this.cardHolder = holder.binding
        }
        applyCardHeight(holder.contentView, holder.recyclerView)
        // An index past the end leaves the holder sized but unbound.
        val item = items.getOrNull(offset) ?: return
        holder.bind(item, offset, items.size)
        holder.onBind(item)
        getItemCount()
        HotSearchExposureTracker.bindExposure(holder.contentView, item)
        holder.itemView.setTag(R.id.tag_hot_search_item, item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        bindItem(holder as BaseHotSearchViewHolder, i)
    }

    /**
     * Partial bind. The last payload, if it is an Int, is read as bit flags: 4 resizes the card, 2
     * rebinds its content, and 8 runs onBind and registers exposure again. A missing or non-Int
     * payload falls back to a full bind. For example, payload 6 resizes and rebinds, then
     * registers exposure again because bit 2 was set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int, payloads: MutableList<Any>) {
        val zy = holder as BaseHotSearchViewHolder
        val realIndex = i % items.size
        // The holder keeps the raw adapter position rather than the reduced index, since in
        // looping styles many positions share one item.
        zy.position = i
        val payload = payloads.lastOrNull() as? Int
        if (payload == null) {
            bindItem(zy, realIndex)
        } else {
            payload.toString()
            if (payload and 4 == 4) {
                applyCardHeight(zy.contentView, zy.recyclerView)
            }
            val item = items.getOrNull(realIndex) ?: return
            var needUpdate = false
            if (payload and 2 == 2) {
                needUpdate = true
                zy.bind(item, realIndex, items.size)
            }
            if (payload and 8 == 8) {
                zy.onBind(item)
                getItemCount()
                HotSearchExposureTracker.bindExposure(zy.contentView, item)
            } else {
                if (needUpdate) {
                    getItemCount()
                    HotSearchExposureTracker.bindExposure(zy.contentView, item)
                }
            }
        }
        // The tag is refreshed on every path, and it becomes null when the index is past the end.
        zy.itemView.setTag(R.id.tag_hot_search_item, items.getOrNull(realIndex))
    }

    /**
     * On attach, the holder observes the see-more red-dot event for as long as its activity lives,
     * restores its saved scroll in three list styles, starts exposure tracking, and gets a grid
     * with the style's span count. onViewDetachedFromWindow undoes the observer and the exposure
     * part, so the two methods must stay paired.
     */
    @SuppressLint("WrongConstant")
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val zy = holder as BaseHotSearchViewHolder
        zy.getLogTag()
        LiveEventBus.get("seeMoreRedDot", String::class.java)
            .observe(zy.activity, zy.timeLazy.value)
        zy.updateBadgeVisibility()
        val hotSearch = zy.hotSearch
        hotSearch?.let { g ->
            val abStyle = zy.hotAbStyle
            // Only these three list styles restore scroll, and only for clients that are not
            // single-display; an apps client requested with request_type_feedback is not scrolled.
            if (abStyle == "parent_list_1002" || abStyle == "parent_list_1009"
                || abStyle == "parent_list_1010") {
                if (!g.isSingleDisplay) {
                    if (g is HotSearchAppClient) {
                        if (zy.hotSearch?.requestType != "request_type_feedback")
                            zy.scrollToSavedPosition()
                    } else if (g is HotSearchWordsClient) {
                        zy.scrollToSavedPosition()
                    }
                }
            }
        }
        zy.exposureHelper?.let { l ->
            if (l.TAG.contains("Hote_Area")) {
                l.updateCoverRect((styleConfig.value as HomeViewModel2).hotWordsState.value, false)
                l.updateEffectiveAreaPercent((styleConfig.value as HomeViewModel2).pageSize)
                l.updateEffectiveExposureTime((styleConfig.value as HomeViewModel2).tabsState.value ?: 0)
            }
            l.onVisible()
            SharedInstances2.instance.bindHelper(activity, l)
        }
        // With no inner list there is nothing to lay out. An existing grid that already has the
        // style's span count is kept, so the layout manager is only replaced when it is missing or
        // has a different span count.
        val recyclerView = zy.binding?.recyclerView ?: return
        val layoutManager0 = recyclerView.layoutManager
        val itemsPerRow = HotSearchController.getSpanCount(abStyle, null)
        if (layoutManager0 != null && (layoutManager0 as GridLayoutManager).spanCount == itemsPerRow) {
            return
        }
        val context = zy.binding?.rootView?.context
        val manager: GridLayoutManager = GridLayoutManager(context, itemsPerRow)
        manager.setSpanSizeLookup(GridSpanSizeLookup(zy, this))
        recyclerView.setLayoutManager(manager)
    }

    /** The hot-search floor's list this adapter is set on; onHide reaches its shown cards through it. */
    private var attachedList: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        attachedList = recyclerView
    }

    /**
     * Called by HotFloorAdapter when the floor is hidden: the exposure of each card still on
     * screen stops, as it does when a card is detached.
     */
    fun onHide() {
        // childCount only covers views attached to the list, so holders waiting in the recycler
        // pool are not visited.
        val list = attachedList ?: return
        for (i in 0 until list.childCount) {
            val holder = list.getChildViewHolder(list.getChildAt(i)) as? BaseHotSearchViewHolder ?: continue
            holder.exposureHelper?.onInvisible()
        }
    }

    /**
     * Mirrors attach: it stops the red-dot observer and exposure, and saves the first visible row
     * and its top offset on the item itself, so the position survives this holder being reused for
     * another item.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val zy = holder as BaseHotSearchViewHolder
        zy.getLogTag()
        LiveEventBus.get("seeMoreRedDot", String::class.java).removeObserver(zy.timeLazy.value)
        val layoutManager = zy.binding?.recyclerView?.layoutManager as? LinearLayoutManager
        // GridLayoutManager extends LinearLayoutManager, so this cast succeeds for the grid set on
        // attach; without a manager both saved values become null.
        zy.hotSearch?.scrollIndex = layoutManager?.findFirstVisibleItemPosition()
        zy.hotSearch?.scrollOffset = layoutManager?.findViewByPosition(zy.hotSearch?.scrollIndex ?: 0)?.top
        zy.exposureHelper?.let { l ->
            l.onInvisible()
            SharedInstances2.instance.unbindHelper(activity, l)
        }
    }

    @SuppressLint("WrongConstant")
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val zy = holder as BaseHotSearchViewHolder
        zy.getLogTag()
    }

    /**
     * Types 3 to 6 are content cards: each one gets rounded corners outside list style and is
     * sized at once, so it has its width and height before the first bind. Type 2 is a Space
     * spacer as wide as the 8dip dimension, and type 1 or any unknown type is a 1x1 empty view.
     */
    @SuppressLint("WrongConstant")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val hostFragment = fragment
        val hostActivity = activity
        val hostAbStyle = abStyle
        return when (viewType) {
            3 -> {
                val holder = AppsAreaViewHolder(parent, hostActivity, hostFragment, hostAbStyle)
                val contentView = holder.contentView
                if (!HotSearchController.isListStyle(hostAbStyle)) {
                    DrawableUtils.applyCornerRadius(
                        contentView,
                        ResourceUtils.getDimension(R.dimen.magic_corner_radius_large),
                        cornerType = 11
                    )
                }
                applyCardHeight(holder.contentView, holder.recyclerView)
                holder
            }

            5 -> {
                val holder = HotSearchPanelViewHolder(parent, hostActivity, hostFragment, hostAbStyle)
                val contentView = holder.contentView
                if (!HotSearchController.isListStyle(hostAbStyle)) {
                    DrawableUtils.applyCornerRadius(
                        contentView,
                        ResourceUtils.getDimension(R.dimen.magic_corner_radius_large),
                        cornerType = 11
                    )
                }
                applyCardHeight(holder.contentView, holder.recyclerView)
                holder
            }

            4 -> {
                val holder = HotSearchCompactViewHolder(parent, hostActivity, hostFragment, hostAbStyle)
                val contentView = holder.contentView
                if (!HotSearchController.isListStyle(hostAbStyle)) {
                    DrawableUtils.applyCornerRadius(
                        contentView,
                        ResourceUtils.getDimension(R.dimen.magic_corner_radius_large),
                        cornerType = 11
                    )
                }
                applyCardHeight(holder.contentView, holder.recyclerView)
                holder
            }

            6 -> {
                val holder = HotSearchTagViewHolder(parent, hostActivity, hostFragment, hostAbStyle)
                val contentView = holder.contentView
                if (!HotSearchController.isListStyle(hostAbStyle)) {
                    DrawableUtils.applyCornerRadius(
                        contentView,
                        ResourceUtils.getDimension(R.dimen.magic_corner_radius_large),
                        cornerType = 11
                    )
                }
                applyCardHeight(holder.contentView, holder.recyclerView)
                holder
            }

            2 -> {
                val view = Space(parent.context)
                val holder = HotSearchItemHolder("Empty", parent, view, hostActivity, "")
                val h = ResourceUtils.getDimension(R.dimen.ui_8_dip)
                holder.itemView.layoutParams = ViewGroup.LayoutParams(h, 1)
                holder
            }

            1 -> {
                val holder = EmptyHotSearchViewHolder(parent, hostActivity)
                holder.itemView.layoutParams = ViewGroup.LayoutParams(1, 1)
                holder
            }

            else -> {
                val holder = EmptyHotSearchViewHolder(parent, hostActivity)
                holder.itemView.layoutParams = ViewGroup.LayoutParams(1, 1)
                holder
            }
        }
    }

    /**
     * Applies only to card styles. It sets the content view's width and creates wrap-content
     * params when none exist; the params are reassigned only when the width differs, since
     * assigning layout params requests a new layout. The given width also becomes the adapter's
     * current width.
     */
    fun applyCardWidth(columnWidth: Int, content: View) {
        if (!HotSearchController.isCardStyle(abStyle)) return
        if (this.columnWidth != columnWidth) {
            this.columnWidth = columnWidth
        }
        if (content.layoutParams == null) {
            content.layoutParams =
                ViewGroup.LayoutParams(columnWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else if (content.layoutParams.width != columnWidth) {
            content.layoutParams =
                content.layoutParams?.apply {
                    width = columnWidth
                }
        }
    }

    /**
     * The width is applied first, and then the inner list gets the shared rowHeight at full parent
     * width; outside card styles neither value changes.
     */
    fun applyCardHeight(content: View, recyclerView: View) {
        applyCardWidth(columnWidth, content)
        val height = rowHeight
        if (!HotSearchController.isCardStyle(abStyle)) {
            return
        }
        if (recyclerView.layoutParams == null) {
            recyclerView.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        } else if (recyclerView.layoutParams.height != height) {
            recyclerView.layoutParams =
                recyclerView.layoutParams?.apply {
                    this.height = height
                }
        }
    }


    /**
     * Returns the height of the tallest item, so every card can share one row height; an empty
     * list gives 0. Each item counts only entries that are not isSecRecItem. In split mode outside
     * desktop mode, entries fill rows of the span count; otherwise each entry takes its own row.
     * For example, 7 entries, a span count of 2 and an item height of 40 give ceil(3.5) = 4 rows,
     * or 160 px.
     */
    fun calcContentHeight(data: List<IHotSearch>): Int {
        val itemHeight0 = AppContextHolder2.getAppContext().resources
            .getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_32_dip)
        val height = measureSeeMoreHeight()
        return data.fold(0) { height2, d ->
            val hasFooter = if (!HotSearchController.isSeeMoreInListAllowed(abStyle, d)
                && (!HotSearchController.isCardStyle(abStyle) && !HotSearchController.isListStyle(abStyle)
                        || d?.isSingleDisplay == true || !HotSearchController.isSeeMoreChanged(d))
                || HotSearchController.isCardStyle(abStyle)
            ) {
                0
            } else {
                height + itemHeight0
            }
            val itemCount = when (d) {
                is HotSearchAppClient -> d.appList.count { it.isSecRecItem != true }
                is HotSearchWordsClient -> d.hotSearchItems.count { it.isSecRecItem != true }
                else -> 0
            }
            val itemHeight = HotSearchController.getItemHeight(abStyle, d)
            val itemHeight1 = if (DeviceUtil2.isSplitAllowed() && !DeviceUtil2.isDesktopMode()) {
                val rows = itemCount * 1.0 / HotSearchController.getSpanCount(abStyle, d)
                val rowCount = ceil(rows).toInt()
                itemHeight * rowCount
            } else {
                itemHeight * itemCount
            }
            val contentHeight = hasFooter + itemHeight1
            height2.coerceAtLeast(contentHeight)
        }
    }

    /**
     * Measures the see-more footer inflated at the card's inner width, which is three columns plus
     * a gutter less 12dip on each side, with unlimited height. The key includes the scaled density
     * and the localized text, so a font-scale or language change triggers a new measurement
     * instead of reusing an old height.
     */
    fun measureSeeMoreHeight(): Int {
        val columnSystem = HwColumnSystem(AppContextHolder2.getAppContext(), columnSpec)
        val w = ((columnSystem.getColumnWidth(3) + columnSystem.gutter).toInt() - AppContextHolder2.getAppContext().resources.getDimensionPixelSize(R.dimen.ui_12_dip) * 2)
        val text = AppContextHolder2.getAppContext().getString(R.string.see_more)
        val key = MeasureKey(w, AppContextHolder2.getAppContext().resources.displayMetrics.scaledDensity, text)
        return measureCache.getOrPut(key) {
            val inflate = SearchViewFactory(R.layout.include_see_more, 4).createView(AppContextHolder2.getAppContext())
            inflate.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val height = inflate.measuredHeight
            height
        }
    }
}
