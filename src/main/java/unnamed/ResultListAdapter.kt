/*
 * Binds search-result items to RecyclerView holders, choosing a holder kind from flags on each
 * item. getItemViewType maps each item to type 4, 2, 118 or 1, and onCreateViewHolder builds the
 * matching holder. Both bind entry points end in bindItem, unless the last payload is
 * "show_divider", which asks only for a position update. The adapter starts observing the
 * activity's HomeViewModel2 loadingState when it is constructed. onDestroy removes that observer,
 * clears the tag helpers gathered while creating holders and removes the lifecycle observer.
 */
package unnamed

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation

class ResultListAdapter(
    val activity: FragmentActivity,
    private val provider: () -> RecyclerView.RecycledViewPool,
) : BaseListAdapter<ItemInfo>(ITEM_CALLBACK), Destroyable {

    /**
     * Holders receive this value when they are created, so it must be set before the list creates
     * holders; holders created earlier keep the value they were given, which may be null.
     */
    var exposureHelper: RecyclerViewExposureHelper? = null
    /**
     * Gets one helper per default-type holder that onCreateViewHolder creates; onDestroy detaches
     * and drops them all.
     */
    private val tagPresenters = ArrayList<ResultTagHelper>()
    /**
     * Built on first use, then shared by every holder this adapter creates, so they all report
     * through one tracker.
     */
    private val lazyConfig = lazy { GameItemTracker() }
    private val config: GameItemTracker
        get() = lazyConfig.value
    /**
     * The JVM name keeps this getter from clashing with the explicit getSpanCount() below, since
     * both would otherwise compile to getSpanCount.
     */
    @get:JvmName("spanCountValue")
    private val spanCount: Int
        get() = if (DeviceUtil2.isSplitAllowed()) 2 else 1

    /** The list's columns: two where the screen is split, else one. */
    fun getSpanCount(): Int = spanCount

    /**
     * init registers this same instance and onDestroy removes it, so removal matches registration.
     */
    private val queryObserver = ObserverDispatcher(this, 14)
    private val appInstallerHolder = lazy { DialogInitAction(this, 3).invoke() as LifecycleObserver }

    /**
     * Scoped to the activity, so every caller that asks with this activity gets the same instance
     * and the same loadingState.
     */
    private val viewModel = ViewModelProvider(activity)[HomeViewModel2::class.java]

    init {
        // Observed with the activity as lifecycle owner; onDestroy also removes the observer
        // explicitly, so it stops before the activity ends.
        viewModel.loadingState.observe(activity, queryObserver)
    }

    /**
     * Read only when binding a ServiceFloorViewHolder; while it is null, that holder's content
     * view is not initialized.
     */
    var query: Query? = null

    companion object {
        private val ITEM_CALLBACK = DiffItemCallback<ItemInfo>(3)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        bindItem(holder as BaseGameTagViewHolder, position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        val baseGameTagViewHolder = holder as BaseGameTagViewHolder
        // Only the last payload counts: ["x", "show_divider"] updates the position only, while an
        // empty list gives null and a full bind.
        val lastOrNull = payloads.lastOrNull()
        if (lastOrNull == "show_divider") {
            baseGameTagViewHolder.onPositionChanged(position)
        } else {
            bindItem(baseGameTagViewHolder, position)
        }
    }

    private fun bindItem(holder: BaseGameTagViewHolder, position: Int) {
        // A position that getItem rejects yields null, and the holder is left as it is.
        val itemInfo = try {
            getItem(position)
        } catch (e: Exception) {
            null
        }
        itemInfo?.let { info ->
            when (holder) {
                is ServiceFloorViewHolder -> {
                    query?.let {
                        val bindingHelper = holder.binding!!
                        (bindingHelper as ResultItemBinding).contentView.initData(11, holder.initialized, it, "")
                    }
                    // If no exposure view or exposure data is found, the chain stops and nothing
                    // is tracked; otherwise the returned map gets the fixed floor keys below.
                    holder.itemView.findExposureView()?.exposureData()?.bindExposureData(
                        "881301101",
                        info,
                        ExposureStatusHelper,
                        type = 2,
                        effectiveType = 257,
                        areaPercent = AppConfig.instance.swFloorExposurePixel
                    )?.let {
                        it["tp_id"] = "H02"
                        it["sub_tp_id"] = "H32"
                        it["floor_id"] = "32"
                        it["floor_str"] = ""
                    }
                }

                else -> {
                    // Holders other than the service floor bind themselves from the position and
                    // item.
                    holder.onItemBound(position, itemInfo)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Checks run in order, so the first match wins: an item with hasSec true that is also an
        // order game gets type 4, not 2. An item that is missing or matches no flag gets 1.
        return when {
            try {
                getItem(position)
            } catch (e: Exception) {
                null
            }?.hasSec == true -> 4

            try {
                getItem(position)
            } catch (e: Exception) {
                null
            }?.gameInfo?.isOrderGame() == true -> 2

            try {
                getItem(position)
            } catch (e: Exception) {
                null
            }?.isSurveyEntrance == true -> 118

            else -> 1
        }
    }

    override fun onCreate() {
        throw NullPointerException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each holder gets its own PresenterParent tied to this adapter.
        val presenter = PresenterParent(this@ResultListAdapter)
        return when (viewType) {

            2 -> {
                // The preorder holder is built first and then wrapped, so type 2 items render
                // inside a GameSnapshotsHolder.
                val preorderViewHolder = GameTagPreorderViewHolder(parent, presenter, config, exposureHelper, activity)
                GameSnapshotsHolder(
                    parent = parent,
                    presenter = presenter,
                    tracker = config,
                    context = activity,
                    wrappedHolder = preorderViewHolder
                )
            }

            4 -> {
                // getTagApps runs snapshot() each time it is called, so it sees the list current
                // at that moment, not the list at creation.
                SecRecGameTabViewHolder(
                    exposureHelper = exposureHelper,
                    context = activity,
                    parent = parent,
                    presenter = presenter,
                    track = config,
                    getTagApps = { snapshot().items.toMutableList() }
                )
            }

            118 -> {
                ServiceFloorViewHolder(parent, presenter, activity)
            }

            else -> {
                // Covers type 1 and any other value; the helper is recorded so onDestroy can
                // detach it.
                val help = ResultTagHelper(exposureHelper, config)
                tagPresenters.add(help)
                GameSnapshotsHolder(
                    parent = parent,
                    presenter = presenter,
                    tracker = config,
                    context = activity,
                    wrappedHolder = GameTagPresenter(parent, help, presenter, config, activity)
                )
            }
        }
    }


    override fun onDestroy() {
        viewModel.loadingState.removeObserver(queryObserver)
        // Each helper's presenterRef is cleared and then nulled, so it no longer refers to its
        // presenter after destroy.
        tagPresenters.forEach {
            it.presenterRef?.clear()
            it.presenterRef = null
            LogUtils.i("ResultTagNormalAppPresenter", "onDetachView")
        }
        tagPresenters.clear()
        // Reading value creates the lazy observer if nothing has created it yet, then removes it
        // from the activity's lifecycle.
        Utils.findLifecycleOwner(activity)?.lifecycle?.removeObserver(appInstallerHolder.value)
        AdTrackerHub.report("16", false)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val baseGameTagViewHolder = holder as BaseGameTagViewHolder
        super.onViewRecycled(baseGameTagViewHolder)
        // Runs after the base recycling, for every holder this adapter recycles.
        baseGameTagViewHolder.cancelJobs()
    }

    override fun release() {
        throw NullPointerException()
    }

    override fun onAttached() {
    }

    override fun onDetached() {
    }
}
