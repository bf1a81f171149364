/*
 * Binds the single app-suggestion floor, whose item hosts a nested non-scrolling grid of suggested
 * apps. The data comes from an AppSugViewModel looked up from the activity. The view model's
 * suggestList LiveData fills the inner AppSugListAdapter on a full bind, and DiffUtil refreshes it
 * when the "PLAY_LOAD_APP" payload arrives. Each convert swaps out the refresh-state, floor-expand
 * and span observers registered by the previous bind. suggestObserver, by contrast, is registered
 * once at construction and removed in release, which also clears suggestSource and the ad
 * listener.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.base.xmlpreload.AsyncInflaterLoader
import com.hihonor.search.feature.mainpage.R
import com.hihonor.search.widget.exposure.ICheckExposureByUser
import com.hihonor.search.widget.exposure.exposureDataMap
import com.hihonor.search.widget.exposure.findExposureView
import com.hihonor.search.feature.mainpage.data.local.model.SuggestData
import unnamed.IconAdManager as AdManager
import unnamed.AppSugDiffCallback
import unnamed.AppSugListAdapter
import unnamed.AppSugViewModel
import unnamed.BaseBindingAdapter
import unnamed.BindingViewHolder
import unnamed.DeviceUtil2
import unnamed.FloorExpandObserver
import unnamed.ItemAppSugBinding
import unnamed.LogUtils
import unnamed.PreloadSwitch
import unnamed.RefreshStateObserver
import unnamed.SuggestListObserver
import unnamed.SuggestListSpanObserver

class AppSugAdapter(
    val context: FragmentActivity,
    val checkExposure: ICheckExposureByUser
) : BaseBindingAdapter<ItemAppSugBinding>(R.layout.item_app_sug) {

    /**
     * Reported by getSpanSize; starts at 0.
     */
    var spanCount = 0
    val layoutRes: Int = R.layout.item_app_sug
    /**
     * Null when preload switch "1002" is off, in which case onCreateViewHolder inflates layoutRes
     * synchronously instead.
     */
    val xmlPreLoader =
        if (PreloadSwitch.isEnabled("1002")) {
            AsyncInflaterLoader(context, layoutRes, 1, "AppSugAdapter")
        } else {
            null
        }
    /**
     * Lazy, so the ViewModelProvider is consulted once on first use; the same instance is then
     * shared by init, convert, convertPayloads and release.
     */
    private val viewModelLazy = lazy {
        val gsonViewModel =
            (context as? ViewModelStoreOwner)?.let {
                ViewModelProvider(it)[AppSugViewModel::class.java]
            }
        LogUtils.log("BaseBindingAdapter", "getVM:$gsonViewModel")
        gsonViewModel
    }
    private val innerAdapter = AppSugListAdapter(context)
    private var itemView: View? = null
    private var refreshStateObserver: RefreshStateObserver? = null
    private var floorExpandObserver: FloorExpandObserver? = null
    private var suggestListSpanObserver: SuggestListSpanObserver? = null

    val suggestObserver: Observer<List<SuggestData>> = SuggestListObserver(this)

    /**
     * Uses the activity as lifecycle owner, so suggestObserver stops receiving updates when the
     * activity is destroyed even if release is never called.
     */
    init {
        getViewModel()?.suggestList?.observe(context, suggestObserver)
    }

    override fun convert(holder: BindingViewHolder<ItemAppSugBinding>, position: Int) {
        // Phones that are not unfolded get 5 columns; tablets or expanded foldables get 6. For
        // example, an expanded foldable binds with a 6-column grid.
        val currentSpanCount = if (!DeviceUtil2.isTablet() && !DeviceUtil2.isFoldExpanded()) {
            5
        } else {
            6
        }
        LogUtils.log("AppSugAdapter", "convert  currentSpanCount：$currentSpanCount")
        getViewModel()?.spanCount?.value = currentSpanCount
        // A new layout manager is built on every bind, so a span change from folding or unfolding
        // takes effect on the next convert.
        holder.binding()?.run {
            // 设置布局管理器
            appList.layoutManager = NoVerticalScrollGridLayoutManager(currentSpanCount, context)

            // Each bind replaces the observers registered by the previous bind.
            refreshStateObserver?.let { getViewModel()?.refreshState?.removeObserver(it) }
            refreshStateObserver = RefreshStateObserver(this, this@AppSugAdapter).also {
                getViewModel()?.refreshState?.observe(context, it)
            }

            I(10, getViewModel())
            I(8, HolderWrapper(holder))
            // The inner list is refilled from the current suggestList snapshot, empty when the
            // value is null, and displayCount is recomputed only after the refill.
            innerAdapter.run {
                dataList.clear()
                dataList.addAll(getViewModel()?.suggestList?.value ?: emptyList())
                displayCount = computeDisplayCount()
            }
            I(2, innerAdapter)

            // Falls back to 0 when the binding's adapter, its foldSize or the LiveData value is
            // null.
            I(9, adapter?.foldSize?.value?.toInt() ?: 0)

            floorExpandObserver?.let { getViewModel()?.floorExpanded?.removeObserver(it) }
            floorExpandObserver = FloorExpandObserver(this, this@AppSugAdapter).also {
                getViewModel()?.floorExpanded?.observe(context, it)
            }

            suggestListSpanObserver?.let { getViewModel()?.suggestList?.removeObserver(it) }
            // The span count is captured at bind time, so a changed count reaches this observer
            // only through a rebind.
            suggestListSpanObserver = SuggestListSpanObserver(this, currentSpanCount).also {
                getViewModel()?.suggestList?.observe(context, it)
            }
            appList.scrollToPosition(0)
            // The cache holds one row of columns, and the item animator is removed so list updates
            // appear without animation.
            appList.setItemViewCacheSize(currentSpanCount)
            appList.setItemAnimator(null)
            H(context)
        }
        holder.itemView.findExposureView().exposureDataMap("881301101")?.apply {
            put("tp_id", "H00")
            put("tp_name", "main_page")
            // The floor is marked "1" only when floorExpanded is true; false or an unset value
            // gives "0".
            put("floor_status", if (getViewModel()?.floorExpanded?.value == true) "1" else "0")
            put("floor_id", "0")
        }
        itemView = holder.itemView
    }

    override fun release() {
        getViewModel()?.suggestList?.removeObserver(suggestObserver)
        getViewModel()?.suggestSource?.value = emptyList()
        LogUtils.log("HonorAd", "set adListener is null")
        AdManager.adListener = null
    }

    override fun convertPayloads(
        holder: BindingViewHolder<ItemAppSugBinding>,
        position: Int,
        mutableList: MutableList<Any>
    ) {
        // Only a first payload of "PLAY_LOAD_APP" is handled; any other payload leaves the holder
        // as it is.
        if (mutableList.firstOrNull() == "PLAY_LOAD_APP") {
            holder.binding()?.adapter?.let {
                val list = getViewModel()?.suggestList?.value ?: emptyList()
                // The diff must be computed before dataList is cleared, because the callback
                // receives that same list as the old contents; detectMoves is true.
                val diffResult = DiffUtil.calculateDiff(AppSugDiffCallback(it.dataList, list), true)
                it.dataList.clear()
                it.dataList.addAll(list)
                it.displayCount = it.computeDisplayCount()
                // Dispatching happens after the data swap, so the inner adapter's notifications
                // match its new contents.
                diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(it))
                holder.binding()?.appList?.scrollToPosition(0)
            }
        }
    }

    override fun getSpanSize(): Int {
        return spanCount
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports view type 20, since this adapter serves one kind of floor item.
        return 20
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemAppSugBinding> {
        // The preloaded view receives match-parent width, wrap-content height and a bottom card
        // margin; the fallback inflates against parent without attaching.
        val view = xmlPreLoader?.inflateView(
            RecyclerView.LayoutParams(-1, -2).apply {
                bottomMargin = context.resources.getDimensionPixelSize(
                    com.hihonor.search.commonres.R.dimen.magic_dimens_card_middle
                )
            }
        ) ?: LayoutInflater.from(context).inflate(layoutRes, parent, false)

        return BindingViewHolder<ItemAppSugBinding>(view).apply {
            LogUtils.log("BaseBindingAdapter", "${logTag()} onCreateViewHolder")
        }
    }

    private fun getViewModel() = viewModelLazy.value

    /**
     * Keeps the holder in an inner-class instance, which also holds a reference to this adapter.
     */
    inner class HolderWrapper(val holder: BindingViewHolder<ItemAppSugBinding>)
}
