/*
 * Base holder for the home page's search-history floor: subclasses supply the RecyclerView, and
 * this class handles scrolling, exposure and edit mode around it. onBind adds a lazily created
 * scroll listener and onUnbind removes that same instance. Edit mode lives in the activity-scoped
 * HistoryViewModel as reloadPending; onVisibilityChanged swaps the header buttons and flips that
 * flag, refreshing rvHistory. getExposureDataMap pairs each visible child's exposure data with the
 * HistoryBean tagged on it.
 */
package unnamed


import android.content.Context
import android.text.TextUtils
import com.hihonor.search.widget.exposure.ICheckExposureByUser
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.IProvideExposureData
import com.hihonor.search.widget.exposure.view.InvalidClickHwRecycleView
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import androidx.viewbinding.ViewBinding

abstract class HistoryStyleHolder(parent: ViewGroup,
    context: HomeActivity, fragment: HomeFragment,
    binding: ViewBinding) : HistoryFloorHolder(context, fragment, binding) {

    var state = 0

    /** The round of the second recommendation shown; reported with its events, reset on each bind. */
    @JvmField
    var changeIndex = 0

    /** The home page's exposure checker (HomeFragment is the ICheckExposureByUser). */
    @JvmField
    protected val exposureHelper: ICheckExposureByUser = fragment

    fun getContext(): Context = itemView.context

    /** Edit (delete) mode is the history state's reloadPending, as HistoryCardViewHolder reads it. */
    fun isEditMode(): Boolean = getStyleState().reloadPending

    /** Enters or leaves delete mode: the edit-button layout and the state flag, through onVisibilityChanged. */
    fun setDeleteMode(deleteMode: Boolean) {
        onVisibilityChanged(deleteMode)
    }

    /**
     * Scoped to the HomeActivity, so every holder on that activity shares one HistoryViewModel,
     * created on the first getStyleState call.
     */
    val adapterLazy = lazy { ViewModelProvider(context)[HistoryViewModel::class.java] }

    /**
     * 用于爆光数据
     */
    abstract fun getRecyclerView(): InvalidClickHwRecycleView

    /**
     * Lazy so that onBind and onUnbind add and remove the very same listener instance; removal
     * only matches that instance.
     */
    val scrollListenerLazy: Lazy<RecyclerView.OnScrollListener> =
        lazy(ScrollListenerInitializer(fragment, 0))

    fun getExposureDataMap(): LinkedHashMap<Any, ExposureDatas> {
        val exposeDataMap = LinkedHashMap<Any, ExposureDatas>()
        // Only children currently attached to the RecyclerView are read, so rows scrolled off
        // screen are not reported.
        for (i in 0 until getRecyclerView().childCount) {
            val view = getRecyclerView().getChildAt(i)
            if (view is IProvideExposureData) {
                val exposureDatas = view.getEsData()
                val bean = view.getTag(R.id.tv_history_item)
                // Children without exposure data or without a HistoryBean tag are skipped; the
                // LinkedHashMap keeps the on-screen order, and a bean seen twice keeps its last
                // data.
                if (exposureDatas != null && bean is HistoryBean) {
                    exposeDataMap[bean] = exposureDatas
                }
            }
        }
        return exposeDataMap
    }

    fun getHistoryAdapter(): HomeFeedExposureAdapter? {
        // Null when no adapter is set or the adapter is of another type.
        val adapter = getRecyclerView().adapter as? HomeFeedExposureAdapter
        LogUtils.i("HistoryBaseStyle", "getAdapter $adapter")
        return adapter
    }

    fun getStyleState() = adapterLazy.value

    /**
     * A single instance, so removeCallbacks in rescheduleRunnable can cancel a post made earlier.
     */
    val pendingRunnable = PendingTaskRunnable(fragment, 0)

    /**
     * Debounces the task: several calls within 300 ms make it run once, 300 ms after the last
     * call.
     */
    fun rescheduleRunnable() {
        itemView.removeCallbacks(pendingRunnable)
        itemView.postDelayed(pendingRunnable, 300L)
    }

    /**
     * The configured guessSearch title is used only when the area string is "zh-CN" and the title
     * is not blank; otherwise the localized default string is returned.
     */
    fun getGuessTitle(): String = itemView.context.getString(R.string.guess_u_want_to_search).run {
        val title = MainPageConfigManager.pageConfig.pageStyle
            ?.searchHistory?.compStyle?.guessSearch?.title
        if (TextUtils.equals(
                "zh-CN",
                AppContextHolder2.getAppContext().resources
                    ?.getString(R.string.area)
            )
            && !title.isNullOrBlank()
        ) {
            title
        } else {
            this@run
        }
    }

    /**
     * Toggles edit mode: a visible editBtn gives false and leaves edit mode, while a hidden or
     * missing editBtn gives true and enters it.
     */
    fun updateEditButton() {
        val visual =
            (binding.root.findViewById<View>(R.id.editBtn)?.visibility == View.VISIBLE).not()
        onVisibilityChanged(visual)
    }

    /**
     * Final, so subclasses cannot skip registering the scroll listener that onUnbind later
     * removes.
     */
    final override fun onBind(historyAdapter: BannerAdapter2) {
        getRecyclerView().addOnScrollListener(scrollListenerLazy.value)
    }

    final override fun onUnbind(historyAdapter: BannerAdapter2) {
        getRecyclerView().removeOnScrollListener(scrollListenerLazy.value)
    }

    /**
     * The header buttons change only while isHistoryVisible is false, but reloadPending below is
     * updated in every case.
     */
    override fun onVisibilityChanged(visual: Boolean) {
        //历史搜索
        if (!isHistoryVisible) {
            if (visual) {
                binding.root.findViewById<View>(R.id.btnClear)?.visibility = View.GONE
                binding.root.findViewById<View>(R.id.btnView)?.visibility = View.GONE
                binding.root.findViewById<View>(R.id.editBtn)?.visibility = View.VISIBLE
                binding.root.findViewById<View>(R.id.itemName)?.apply {
                    // The cast requires itemName to sit in a ConstraintLayout; its end is anchored
                    // to whichever button stays visible.
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    params.endToStart = R.id.editBtn
                    layoutParams = params
                }
            } else {
                binding.root.findViewById<View>(R.id.btnClear)?.visibility = View.VISIBLE
                binding.root.findViewById<View>(R.id.btnView)?.visibility = View.VISIBLE
                binding.root.findViewById<View>(R.id.editBtn)?.visibility = View.GONE
                LogUtils.i("HistoryBaseStyle", "setEditModeView")
                // The search_history_1004 style anchors itemName to btnView; every other style
                // anchors it to btnClear.
                if (MainPageConfigManager.getSearchHistoryStyleCode()
                    == "search_history_1004"
                ) {
                    binding.root.findViewById<View>(R.id.itemName)?.apply {
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        params.endToStart = R.id.btnView
                        layoutParams = params
                    }
                } else {
                    binding.root.findViewById<View>(R.id.itemName)?.apply {
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        params.endToStart = R.id.btnClear
                        layoutParams = params
                    }
                }
            }
        }
        // Comparing first skips a full list refresh when the mode does not change.
        if (getStyleState().reloadPending != visual) {
            getStyleState().reloadPending = visual
            val rvHistory: HwRecyclerView? = binding.root.findViewById(R.id.rvHistory)
            rvHistory?.adapter?.notifyDataSetChanged()
        }
    }

    companion object {

        /**
         * Sends a fixed click event with tp_id H00 and click_type 19.
         */
        @JvmStatic
        fun reportClickEvent() {
            Tracking.tracker.onEvent(
                "881301112",
                mapOf(
                    "tp_id" to "H00",
                    "click_type" to "19"
                )
            )
        }

        /**
         * Sends a fixed event with tp_id H00 and history_mode modify.
         */
        @JvmStatic
        fun reportEditModeEvent() {
            Tracking.tracker.onEvent(
                "881301111",
                mapOf(
                    "tp_id" to "H00",
                    "history_mode" to "modify"
                )
            )
        }
    }
}
