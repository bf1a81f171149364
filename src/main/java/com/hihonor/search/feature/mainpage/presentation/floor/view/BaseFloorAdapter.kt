/*
 * Base adapter for a single search-result card ("floor") whose content is fetched per query.
 * onSearchFloor cancels any running fetch, loads suggestions on the IO dispatcher, then on the
 * main thread records in SearchUtil.searchMap whether this floor returned data for the searchId,
 * and hands positions to every floor callback once SearchUtil reports the set complete. The card
 * is wired up on its first bind. After that, every change to resource is posted to
 * searchFloorLiveDate, whose observer resets the card's row area to its collapsed height. The
 * arrow icon toggles between that height and the full height through collapseView, with
 * cardItemSize and itemHeight driving the height math.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.view

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.common.contract.floor.FloorAdapter
import com.hihonor.search.commonres.R
import com.hihonor.search.feature.mainpage.data.local.model.SuggestData
import com.hihonor.search.feature.mainpage.data.local.model.Suggestion
import com.hihonor.search.widget.exposure.IProvideExposureData
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppContextHolder2
import unnamed.CollapseAnimatorListener
import unnamed.CollapseUpdateListener
import unnamed.ExpandAnimatorListener
import unnamed.ExpandUpdateListener
import unnamed.FloorCardViewHolder
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.SearchUtil
import unnamed.TrackerManager
import unnamed.collapseByDefaultHeight
import unnamed.collapseByItemHeight
import unnamed.reportTrackerEvent

/**
 * In this class resource is only ever set to an empty list or a one-element list, so the floor
 * renders either one card or nothing.
 */
abstract class BaseFloorAdapter<T>(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val trackerManager: TrackerManager
) : FloorAdapter<String, ViewDataBinding>(context) {
    /**
     * True while the rows are shown expanded. refreshItem resets it and collapseView flips it, and
     * doExpandFoldTracker reads it after that flip, so "1" is reported when the click just
     * expanded the list.
     */
    private var isOpenList: Boolean = false
    /**
     * Optional height per row index; when null, collapseView falls back to a fixed ui_74_dip row
     * height.
     */
    var itemHeight: ((Int) -> Int)? = null
    /**
     * The most recent fetch coroutine; onSearchFloor cancels it before starting another.
     */
    private var job: Job? = null
    var hasBindItem: Boolean = false
    /**
     * Volatile because it is read and written from IO-dispatcher coroutines; it holds the start
     * time of the newest request whose result was applied.
     */
    @Volatile
    var lastNotifyDataTime = 0L
    /**
     * Row count of the card: more than 3 shows the arrow, fewer than 3 lets the list wrap its
     * content.
     */
    var cardItemSize: Int = 0
    val searchCompleted = MutableLiveData<Int>()
    /**
     * Receives resource after refreshData and setCardData change it; the observer added in
     * onBindItem re-runs refreshItem.
     */
    val searchFloorLiveDate = MutableLiveData<List<String>>()
    open var isAppSugFloor: Boolean = false
    /**
     * When true the floor fetches only for an empty query and reports main-page tracking ids;
     * otherwise it fetches only for non-empty queries.
     */
    open var isDefFloorFloor: Boolean = false
    abstract fun floorName(): String
    abstract suspend fun refreshFloor(data: List<Suggestion>, searchText: String)
    abstract suspend fun fetchFloorNewData(searchText: String): List<Suggestion>
    open fun initView(holder: RecyclerView.ViewHolder) {}
    override fun onBindItem(
        binding: ViewDataBinding?,
        item: String?,
        holder: RecyclerView.ViewHolder
    ) {
        // The wiring runs once per adapter, so the click listener, LiveData observer and exposure
        // data are not added again on rebinds. hasBindItem becomes true even when the holder is
        // not a FloorCardViewHolder.
        if (holder is FloorCardViewHolder && !hasBindItem) {
            holder.ivSearchSuggest.setOnClickListener {
                collapseView(holder.searchAppRecycler, holder.ivSearchSuggest)
                doExpandFoldTracker(holder)
            }
            initView(holder)
            refreshItem(holder)
            // The observer is bound to lifecycleOwner, so LiveData drops it when that owner is
            // destroyed.
            searchFloorLiveDate.observe(lifecycleOwner) {
                refreshItem(holder)
            }
            bindExposureData(holder.exposureView)
        }
        hasBindItem = true
    }

    /**
     * floor_id is the view type at position 0, the same id written into SearchUtil.searchMap, and
     * floor_pos is the holder's current layout position.
     */
    open fun doExpandFoldTracker(holder: RecyclerView.ViewHolder) {
        trackerManager?.let {
            reportTrackerEvent(
                trackerManager, "881301107", LinkedHashMap<String, String>().apply {
                    put("tp_id", "HO1")
                    put("tp_name", "match_result_page")
                    put("floor_id", getItemViewType(0).toString())
                    put("floor_pos", holder.layoutPosition.toString())
                    put("click_type", if (isOpenList) "1" else "2")
                }
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return FloorCardViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_search__result_card_type,
                parent, false
            )
        )
    }

    open val queryText: String
        get() = ""

    override fun onSearchFloor(
        searchText: String,
        adapter: FloorAdapter<Any, ViewDataBinding>,
        searchId: String
    ) {
        // Taken before the coroutine starts, so results are ordered by when the query was issued,
        // not by when the fetch finished.
        val requestTime = System.currentTimeMillis()
        if (job != null && job!!.isActive) {
            job?.cancel()
        }
        // The default floor runs only on an empty query and other floors only on a non-empty one;
        // otherwise a visible card is cleared.
        if ((searchText.isEmpty() && isDefFloorFloor) || (searchText.isNotEmpty() && !isDefFloorFloor)) {
            job = lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                val list = fetchFloorNewData(searchText)
                // only the newest request may update the floor
                if (requestTime > lastNotifyDataTime) {
                    // Example: request A starts at 1000 and B at 1200. If B finishes first it sets
                    // 1200, then A fails 1000 > 1200 and its list is dropped.
                    lastNotifyDataTime = requestTime
                    withContext(Dispatchers.Main) {
                        val floorId = getItemViewType(0).toString()
                        val notOrEmpty = list.isEmpty()
                        // The SearchUtil monitor is held for the whole read-modify-write of the
                        // shared searchMap entry and the completeness check.
                        synchronized(SearchUtil) {
                            Logger.debug(
                                "SearchUtil",
                                "update searchId:$searchId,floorId:$floorId,empty:${notOrEmpty}}"
                            )
                            // Each entry is Triple(floors with data, empty floors, false), both
                            // "+"-joined. Example: floor 7 returns data, giving ("7", "", false);
                            // then floor 9 returns nothing, giving ("7", "+9", false), and
                            // markFloorIds becomes "7++9".
                            SearchUtil.searchMap.apply {
                                set(
                                    searchId,
                                    get(searchId)?.let {
                                        if (notOrEmpty) {
                                            Triple(it.first, it.second + "+" + floorId, it.third)
                                        } else {
                                            Triple(it.first + "+" + floorId, it.second, it.third)
                                        }
                                    } ?: if (notOrEmpty) Triple("", floorId, false) else Triple(
                                        floorId,
                                        "",
                                        false
                                    )
                                )
                            }
                            SearchUtil.refreshSearchId(searchId)
                            val markFloorIds =
                                SearchUtil.searchMap[searchId]?.run {
                                    first + "+" + second
                                } ?: ""
                            if (SearchUtil.isFloorsComplete(markFloorIds)) {
                                val filledFloorIds = SearchUtil.searchMap[searchId]?.first ?: ""
                                Logger.info("SearchUtil", filledFloorIds)
                                // floors with data get consecutive positions, the others -1
                                var xi = 0
                                // Example: floorKeys 3, 5, 8 with filled ids "5+8" invoke callback
                                // 3 with -1, 5 with 0 and 8 with 1.
                                SearchUtil.floorKeys.forEach {
                                    // The "+"-joined ids are split and compared whole, so one floor
                                    // id contained in another does not match.
                                    if (filledFloorIds.isNotEmpty() && filledFloorIds.split("+").contains(it.toString())) {
                                        Logger.verbose("SearchUtil", "floor pos $it $xi")
                                        SearchUtil.floorCallbacks[it]?.invoke(xi, searchId)
                                        xi++
                                    } else {
                                        SearchUtil.floorCallbacks[it]?.invoke(-1, searchId)
                                    }
                                }
                            }
                        }
                        // Runs on the main thread for every newest result, empty or not, after the
                        // positions were handed out.
                        refreshFloor(list, searchText)
                        Logger.info(
                            LOG_TAG,
                            "adapter $adapter" +
                                    " ,searchText-\u201c${searchText}\u201d ,data-${list}"
                        )
                    }
                }
            }
        } else if (this.resource.isNotEmpty()) {
            this.setCardDateEmpty()
        }
    }

    /**
     * Puts the card back into its collapsed state with the down arrow. With exactly 3 rows the
     * arrow is hidden but the collapse helper still sets the height; duration 0 applies it without
     * animation.
     */
    open fun refreshItem(holder: FloorCardViewHolder) {
        holder.ivSearchSuggest.visibility = if (cardItemSize > 3) View.VISIBLE else View.GONE
        ImageLoader.with(context).load(R.drawable.ic_suggest_down)
            .into(holder.ivSearchSuggest)
        isOpenList = false
        if (cardItemSize < 3) {
            holder.searchAppRecycler.layoutParams.height =
                ViewGroup.LayoutParams.WRAP_CONTENT
            holder.searchAppRecycler.requestLayout()
        } else {
            val itemHeight = itemHeight
            if (itemHeight != null) {
                collapseByItemHeight(
                    holder.searchAppRecycler,
                    cardItemSize,
                    0L, itemHeight
                )
            } else {
                collapseByDefaultHeight(holder.searchAppRecycler, cardItemSize, 0L)
            }
        }
    }

    /**
     * Four cases: a shown card with cardIsEmpty clears, notifies and returns without posting; an
     * empty card with data shows floorName() and posts; a shown card with data only re-posts
     * resource so the observer re-lays out rows; an empty card staying empty does nothing.
     */
    fun refreshData(cardIsEmpty: Boolean = true) {
        if (this.resource.isNotEmpty() && cardIsEmpty) {
            this.resource = emptyList()
            notifyDataSetChanged()
            return
        } else if (this.resource.isEmpty() && !cardIsEmpty) {
            this.resource = listOf(floorName())
            notifyDataSetChanged()
        } else if (this.resource.isNotEmpty() && !cardIsEmpty) {
        } else {
            return
        }
        this.searchFloorLiveDate.value = this.resource
    }

    /**
     * The card shows exactly when dataList is non-empty, with searchText as its single item; it
     * always notifies and posts, even when nothing changed.
     */
    fun setCardData(dataList: List<SuggestData>, searchText: String) {
        this.resource = if (dataList.isEmpty()) {
            emptyList()
        } else {
            listOf(searchText)
        }
        notifyDataSetChanged()
        searchFloorLiveDate.value = this.resource
    }

    /**
     * Notifies only when there is a card to remove.
     */
    override fun setCardDateEmpty() {
        if (this.resource.isNotEmpty()) {
            this.resource = emptyList()
            notifyDataSetChanged()
        }
    }

    fun setCartItemName(
        holder: FloorCardViewHolder,
        name: String
    ) {
        holder.cardNameView.text = name
    }

    /**
     * Toggles the row area between collapsed and full height and flips isOpenList and the arrow.
     * The toggle is skipped entirely while the recycler's tag equals 1. The state is read into
     * tmpIsOpenList before animating, so the icon reflects the state being left: up after
     * expanding, down after collapsing.
     */
    private fun collapseView(
        liveRecyclerView: HwRecyclerView,
        liveSuggestIcon: HwImageView
    ) {
        itemHeight?.let { itH ->
            val tmpIsOpenList = isOpenList
            val tag = liveRecyclerView.tag
            if (1 != tag) {
                if (isOpenList) {
                    collapseByItemHeight(
                        liveRecyclerView,
                        cardItemSize,
                        EXPAND_COLLAPSE_DURATION,
                        itH
                    )
                } else {

                    // Sums every row for the full height and only the first three for the starting
                    // height. Example: 5 rows of 100 px animate from 300 to 500.
                    var tmpHeight = 0
                    var afterCollaseHeight = 0
                    for (i in 0 until cardItemSize) {
                        val h = itH.invoke(i)
                        tmpHeight += h
                        if (i < 3) {
                            afterCollaseHeight += h
                        }
                    }
                    val layoutManager = liveRecyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager
                        && RecyclerView.VERTICAL == layoutManager.orientation
                    ) {
                        // Separators are counted only for a vertical LinearLayoutManager that has
                        // a decoration: 5 rows add 4 × ui_1_dip to the full height.
                        if (cardItemSize > 1 && liveRecyclerView.itemDecorationCount > 0) {
                            val decoration = liveRecyclerView.context.resources
                                .getDimensionPixelSize(
                                    R.dimen.ui_1_dip
                                )
                            tmpHeight += (cardItemSize - 1) * decoration
                        }
                    }
                    // If the list already has the full height, no animation runs, but the icon and
                    // isOpenList still flip below.
                    if (tmpHeight == liveRecyclerView.height) {
                        //nothing
                    } else {
                        val animator: ValueAnimator =
                            ValueAnimator.ofInt(afterCollaseHeight, tmpHeight)
                        animator.addUpdateListener(
                            ExpandUpdateListener(liveRecyclerView)
                        )
                        animator.addListener(
                            ExpandAnimatorListener(
                                liveRecyclerView,
                                liveRecyclerView, liveRecyclerView
                            )
                        )
                        animator.duration = EXPAND_COLLAPSE_DURATION
                        animator.start()
                    }
                }
                val newState = !tmpIsOpenList
                ImageLoader.with(AppContextHolder2.getAppContext())
                    .load(if (!tmpIsOpenList) R.drawable.ic_suggest_up else R.drawable.ic_suggest_down)
                    .into(liveSuggestIcon)
                isOpenList = newState
            }
        } ?: run {
            val tmpIsOpenList = isOpenList
            val tag = liveRecyclerView.tag
            if (1 != tag) {
                if (isOpenList) {
                    collapseByDefaultHeight(
                        liveRecyclerView,
                        cardItemSize,
                        EXPAND_COLLAPSE_DURATION
                    )
                } else {
                    // Without itemHeight every row is taken as ui_74_dip. Example: if that is 74
                    // px, 5 rows animate from 222 to 370.
                    val afterCollapseDimension =
                        liveRecyclerView.resources.getDimension(
                            R.dimen.ui_74_dip
                        )
                    val afterCollaseHeight = (afterCollapseDimension * 3).toInt()
                    val tmpHeight = (afterCollapseDimension * cardItemSize).toInt()
                    if (tmpHeight == liveRecyclerView.height) {
                        // nothing
                    } else {
                        val animator: ValueAnimator =
                            ValueAnimator.ofInt(afterCollaseHeight, tmpHeight)
                        animator.addUpdateListener(
                            CollapseUpdateListener(
                                liveRecyclerView
                            )
                        )
                        animator.addListener(
                            CollapseAnimatorListener(
                                liveRecyclerView,
                                liveRecyclerView, liveRecyclerView
                            )
                        )
                        animator.duration = EXPAND_COLLAPSE_DURATION
                        animator.start()
                    }
                }
                val newState = !tmpIsOpenList
                ImageLoader.with(AppContextHolder2.getAppContext())
                    .load(if (!tmpIsOpenList) R.drawable.ic_suggest_up else R.drawable.ic_suggest_down)
                    .into(liveSuggestIcon)
                isOpenList = newState
            }
        }
    }


    /**
     * Both branches build the same map with keys in a different order. Only the one matching the
     * view's concrete type applies, and any other IProvideExposureData implementation gets
     * nothing. floor_pos is added later by bindExposurePos.
     */
    open fun bindExposureData(view: IProvideExposureData) {
        (view as? ExposureConstraintLayout)?.exposureBindData =
            mutableMapOf<String, String>().apply {
                put("tp_id", if (isDefFloorFloor) "HOO" else "HO1")
                put("tp_name", if (isDefFloorFloor) "main_page" else "match_result_page")
                put("floor_id", this@BaseFloorAdapter.getItemViewType(0).toString())
            }
        (view as? ExposureLinearLayout)?.exposureBindData =
            mutableMapOf<String, String>().apply {
                put("tp_id", if (!isDefFloorFloor) "HO1" else "HOO")
                put("tp_name", if (!isDefFloorFloor) "match_result_page" else "main_page")
                put("floor_id", this@BaseFloorAdapter.getItemViewType(0).toString())
            }
    }

    /**
     * A missing map is created first. mutableMapOf yields a LinkedHashMap, so the cast also holds
     * for maps set by bindExposureData. A negative pos, such as the -1 the floor callbacks pass
     * for floors without data, removes floor_pos instead of storing it.
     */
    fun bindExposurePos(
        view: IProvideExposureData,
        pos: Int
    ) {
        Logger.info(LOG_TAG, "${floorName()} pos#${pos}")
        (view as? ExposureConstraintLayout)?.apply {
            if (this.exposureBindData == null) {
                this.exposureBindData = LinkedHashMap<String, String>()
            }
            val exposureBindData = this.exposureBindData as LinkedHashMap<String, String>
            if (pos >= 0) {
                exposureBindData.put("floor_pos", "${pos}")
            } else {
                exposureBindData.remove("floor_pos")
            }
            Logger.info(LOG_TAG, "${this.exposureBindData}")
        }
        (view as? ExposureLinearLayout)?.apply {
            if (this.exposureBindData == null) {
                this.exposureBindData = LinkedHashMap<String, String>()
            }
            val exposureBindData = this.exposureBindData as LinkedHashMap<String, String>
            if (pos >= 0) {
                exposureBindData.put("floor_pos", "${pos}")
            } else {
                exposureBindData.remove("floor_pos")
            }
            Logger.info(LOG_TAG, "${this.exposureBindData}")
        }
    }

    companion object {
        const val LOG_TAG = "HnSearch_BaseFloorAdapter"
        /**
         * Used for user-triggered toggles; refreshItem passes 0 so its reset is immediate.
         */
        const val EXPAND_COLLAPSE_DURATION = 300L
    }
}
