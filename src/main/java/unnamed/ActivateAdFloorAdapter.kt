/*
 * Shows a floor of ads in a grid RecyclerView, fed by an AdLoadViewModel scoped to the activity.
 * Its state LiveData supplies the ad list and its status LiveData the column count, and both are
 * observed from construction until onDestroy. Either can arrive before any card is bound, so the
 * values are kept in adData and spanCount and applied on the next bind. lastBinding lets later
 * posts update the list that is currently shown. Binding also sets the exposure tracking data on
 * the floor's container view.
 */
package unnamed

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.AdCard
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchEmptyClient
import com.hihonor.search.feature.mainpage.presentation.floor.ads.GoogleAdData
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView

/**
 * 激活广告适配器
 */
class ActivateAdFloorAdapter(val activity: HomeActivity, val fragment: HomeFragment) :
    AdFloorAdapter(true) {
    private var spanCount = 0
    override fun getSpanCount(): Int {
        return spanCount
    }
    private var adData: List<GoogleAdData>? = null
    private var lastBinding: ActivateAdFloorBinding? = null
    private var hotSearchEmptyClient: HotSearchEmptyClient? = null
    /**
     * Taken from the activity's ViewModelProvider, so every adapter built for the same activity
     * shares one instance and its loaded ads.
     */
    private val viewModel: AdLoadViewModel = ViewModelProvider(activity)[AdLoadViewModel::class.java]
    override fun createBinding(parent: ViewGroup): ViewBinding {
        return ActivateAdFloorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
    /** The ad list the view model's load posts (its state LiveData). */
    @Suppress("UNCHECKED_CAST")
    private val cardsLiveData = viewModel.state as LiveData<MutableList<GoogleAdData>?>

    private val cardsObserver = Observer<MutableList<GoogleAdData>?> {
        updateAdapterData(it)
    }

    private val onPageChangeObserver = Observer<Int> {
        spanCount = it
        updateLayoutManager(it)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        val holder = super.onCreateViewHolder(parent, viewType)
        val bind = holder.binding as ActivateAdFloorBinding
        bind.rvAd.setOverScrollListener(null)
        val context = lastBinding?.rvAd?.context
        // The column count is read from the current value of status, so status must already hold
        // an Int when the first holder is created.
        bind.rvAd.layoutManager =
            GridLayoutManager(context, viewModel.status.value as Int)
        // The whole card is rounded (corner type 11, as the other full cards); BlurUtil2 follows the blur state itself.
        BlurUtil2.setCardBackground(bind.rvAd, 11, R.dimen.magic_corner_radius_large, true)
        return holder
    }

    /**
     * Keeps the list for later binds. If a card is bound, it creates the inner ActivateAdAdapter
     * on first use or pushes the list into the existing one. A null list leaves the shown ads
     * unchanged.
     */
    private fun updateAdapterData(updateData: List<GoogleAdData>?) {
        adData = updateData
        val rv = lastBinding?.rvAd ?: return
        val adapter = rv.adapter
        LogUtils.i("ActivateAdFloorAdapter", "updateRvAdapterData 6001")
        if (adapter == null) {
            val rvAdapter =
                ActivateAdAdapter(activity, fragment, fragment)
            if (updateData != null) {
                rvAdapter.setData(updateData)
            }
            rv.adapter = rvAdapter
        } else {
            if (adapter is ActivateAdAdapter && updateData != null) {
                adapter.setData(updateData)
            }
        }

    }

    override fun getFloorItemType(position: Int): Int {
        return 6001
    }

    override fun getAdData(): AdCard? {
        return floorData as AdCard?
    }

    /**
     * A new GridLayoutManager replaces the old one instead of changing its span count, and
     * notifyDataSetChanged lays the items out again in the new columns.
     */
    private fun updateLayoutManager(spanCount: Int){
        lastBinding?.rvAd?.apply {
            layoutManager = GridLayoutManager(context, spanCount)
            adapter?.run {
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindFloorViewHolder(holder: BindingViewHolder<*>, position: Int) {
        LogUtils.i("ActivateAdFloorAdapter", "onBindViewHolder $position")
        val bind = holder.binding as ActivateAdFloorBinding?
        lastBinding = bind
        if (bind == null) return
        // Follows the same create-or-update path as updateAdapterData but uses the stored adData,
        // so ads that loaded before this card was bound appear now.
        bind.rvAd.run {
            val adapter = adapter
            LogUtils.i("ActivateAdFloorAdapter", "updateRvAdapterData 6001")
            if (adapter == null) {
                val rvAdapter =
                    ActivateAdAdapter(activity, fragment, fragment)
                adData?.let {
                    rvAdapter.setData(it)
                }
                setAdapter(rvAdapter)
            } else {
                if (adapter is ActivateAdAdapter) {
                    adData?.let {
                        adapter.setData(it)
                    }
                }
            }
        }
        //埋点统计重建埋点对象
        val curReqId = adData?.firstOrNull { it.reqId.isNotEmpty() }?.reqId ?: ""
        // The tracking client is rebuilt only when the request id changes. If the first ad with a
        // non-empty reqId has "r1" on two binds in a row, the same client is reused. With no such
        // ad, the id is the empty string.
        if (hotSearchEmptyClient == null || curReqId != hotSearchEmptyClient?.reqId()) {
            hotSearchEmptyClient = HotSearchEmptyClient(reqId = curReqId)
        }
        bind.lyAd.run {
            val client = hotSearchEmptyClient
            if (client != null) {
                // Exposure data is bound only when the found view has exposure data. The extra
                // fields come from MainPageConfigManager's current ad card and page, with empty
                // strings when there is no card.
                findExposureView().exposureData()?.bindExposureData(
                    "881301101",
                    client,
                    ExposureStatusHelper,
                    type = 2,
                    effectiveType = 257,
                    areaPercent = AppConfig.instance.swFloorExposurePixel,
                )?.apply {
                    put("floor_id", "39")
                    put("tp_id", "H00")
                    put("ux_style", MainPageConfigManager.INSTANCE.getAdCard()?.styleCode ?: "")
                    put("comp_id", MainPageConfigManager.INSTANCE.getAdCard()?.compId ?: "")
                    put("page_id", MainPageConfigManager.currentPageId())
                }
            } else {
                val exposureView = findExposureView()
                exposureView?.clearEsData()
            }

        }
    }

    override fun onBindFloorViewHolder(
        holder: BindingViewHolder<*>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payload binds only log the first payload and change no views, so the card stays as it
        // was last fully bound.
        LogUtils.d(HomeFragment.TAG, "onBindViewHolder ${payloads.firstOrNull().toString()}")
    }

    /**
     * Runs after the property initializers above it, so both observers exist when they are
     * registered. They follow the activity's lifecycle, not the adapter's, which is why onDestroy
     * removes them explicitly.
     */
    init {
        cardsLiveData.observe(activity, cardsObserver)
        viewModel.status.observe(activity, onPageChangeObserver)
    }

    /**
     * Stops further posts from reaching this adapter, passes the destroy on to a Destroyable inner
     * adapter and drops the card reference.
     */
    override fun onDestroy() {
        LogUtils.i("ActivateAdFloorAdapter", "onDestroy")
        cardsLiveData.removeObserver(cardsObserver)
        viewModel.status.removeObserver(onPageChangeObserver)
        (lastBinding?.rvAd?.adapter as? Destroyable)?.onDestroy()
        lastBinding = null
    }

    override fun onPause() {
        (lastBinding?.rvAd?.adapter as? Destroyable)?.onPause()
    }

    override fun onResume() {
        (lastBinding?.rvAd?.adapter as? Destroyable)?.onResume()
    }
}
