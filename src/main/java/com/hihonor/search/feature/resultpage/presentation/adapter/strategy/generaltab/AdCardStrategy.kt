/*
 * Binds a row of ad icons into a grid that cannot scroll, with its column count set by the device
 * mode, and reports the floor's exposure. onCreateViewHolder gets a GeneralTabViewModel scoped to
 * the enclosing fragment's parent, or to the fragment itself, and keeps the created holder.
 * onBindViewHolder builds a new icon adapter and grid each time, then stores the ads, column count
 * and request number in fields. On a "ConfigChanged" payload, onBindViewHolderWithPayloads works
 * out the columns again; it launches adCardLoadCoroutine when too few ads are stored, and
 * otherwise copies the stored ads into the existing adapter.
 */
package com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.feature.resultpage.domain.model.GoogleAdCard
import com.hihonor.search.widget.exposure.ICheckExposureByUser
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import kotlinx.coroutines.launch
import unnamed.ActivateAdFloorBinding
import com.hihonor.search.feature.mainpage.presentation.floor.ads.GoogleAdData
import unnamed.AppConfig
import unnamed.BindingViewHolder
import unnamed.BlurUtil2
import unnamed.DeviceUtil2
import unnamed.ExposureHelperSetter
import unnamed.ExposureHolder
import unnamed.GeneralTabViewModel
import unnamed.ResultAdIconAdapter
import unnamed.ResultAdapter
import unnamed.ResultPageController
import unnamed.SearchTrackUtil
import unnamed.ExposureStatusHelper
import unnamed.adCardLoadCoroutine

class AdCardStrategy: Strategy<GoogleAdCard, BindingViewHolder<*>>(), ICheckExposureByUser,
    ExposureHelperSetter {
    /**
     * Columns used at the last full bind; 0 means no full bind has happened yet, and the payload
     * path does nothing until one has.
     */
    var spanCount = 0
    /**
     * Ads from the last bind, kept so a configuration change can reuse them without a new request.
     */
    val adItems: MutableList<GoogleAdData> = mutableListOf()
    var lastRequestTime: Long = 0L
    /**
     * Holds the helper passed to setExposureHelper; each bind hands the helper stored at that
     * moment to its new icon adapter, so a helper set later only reaches later binds.
     */
    val exposureHolder = ExposureHolder()
    override fun setExposureHelper(helper: RecyclerViewExposureHelper?) {
        exposureHolder.helper = helper
    }

    @JvmField
    var holder: BindingViewHolder<*>? = null
    override fun onBindViewHolder(holder: BindingViewHolder<*>, item: GoogleAdCard, position: Int) {
        // Checked in order, first match wins: split screen or desktop give 5, full fold or pad
        // portrait 6, pad landscape 8, anything else 5; for example, a pad in landscape that is
        // neither split nor desktop gets 8 columns.
        val spanGoodsCount = when {
            DeviceUtil2.isSplitScreen -> 5
            DeviceUtil2.isDesktopMode() -> 5
            DeviceUtil2.isFoldingScreenFull() || DeviceUtil2.isPadPortrait() -> 6
            DeviceUtil2.isPadLandscape() -> 8
            else -> 5
        }
        item.data.let { ads ->
            val context = holder.itemView.context
            // A new adapter and layout manager are made on every full bind and replace whatever
            // the recycled view held.
            val adAdapter = ResultAdIconAdapter(context, exposureHolder.helper)
            adAdapter.setData(ads)
            adAdapter.visibleCount = spanGoodsCount
            // Scrolling is off in both directions, so the grid lays out in place inside the outer
            // list.
            val layoutMgr = object : GridLayoutManager(context, spanGoodsCount) {
                override fun canScrollHorizontally() = false
                override fun canScrollVertically() = false
            }
            (holder.binding as ActivateAdFloorBinding).rvAd.apply{
                context
                layoutManager = layoutMgr
                adapter = adAdapter
            }
            lastRequestTime = item.query.reqNo
            spanCount = spanGoodsCount
            // Cleared before adding, so adItems holds only the current card's ads.
            adItems.clear()
            adItems.addAll(ads)
        }
        //广告卡片 圆角
        (holder.binding as ActivateAdFloorBinding).rvAd.apply {
            BlurUtil2.setCardBackground(this, 11, R.dimen.magic_corner_radius_large, true)
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = resources.getDimensionPixelSize(R.dimen.ui_12_dip)
            }
        }
        //曝光
        holder.itemView.findExposureView().exposureData()?.bindExposureData(
            "881301101", item, ExposureStatusHelper, null,
            null, 2, 0, AppConfig.INSTANCE.getSwFloorExposurePixel()
        )?.apply {
            put("floor_id", "39")
            put("tp_id", "H02")
            put("sub_tp_id", "H29")
            put("ux_style", ResultPageController.getAdCard()?.styleCode ?: "")
            put("comp_id", ResultPageController.getAdCard()?.compId ?: "")
            // When tracking is disabled the page id comes from the new result page config,
            // otherwise from the older config; a missing id is sent as empty.
            val pageId = if (SearchTrackUtil.isTrackDisabled())
                ResultPageController.newResultPageCfg.pageId ?: ""
            else
                ResultPageController.resultPageCfg.pageId ?: ""
            put("page_id", pageId)
            // When no ResultAdapter is bound, the floor string is sent as empty.
            val floor = (Strategy.getBoundAdapter(holder) as ResultAdapter?)?.getFloorStr() ?: ""
            put("floor_str", floor)
        }
    }

    override fun onBindViewHolderWithPayloads(
        holder: BindingViewHolder<*>,
        item: GoogleAdCard,
        position: Int,
        payloads: MutableList<Any>
    ) {
        payloads.forEach {
            // Only "ConfigChanged" is handled, and only after a full bind has set spanCount; every
            // other payload is ignored.
            if (it == "ConfigChanged" && 0 != spanCount) {
                val spanGoodsCount5 = when {
                    DeviceUtil2.isSplitScreen -> 5
                    DeviceUtil2.isDesktopMode() -> 5
                    DeviceUtil2.isFoldingScreenFull() || DeviceUtil2.isPadPortrait() -> 6
                    DeviceUtil2.isPadLandscape() -> 8
                    else -> 5
                }
                // Too few stored ads for the new columns, for example 5 ads when an 8-column pad
                // landscape layout is reached, starts a new load; otherwise the stored ads are
                // copied into the current adapter.
                if (adItems.size < spanGoodsCount5) {
                    // If onCreateViewHolder never ran, adViewModel is null and no load starts.
                    adViewModel?.viewModelScope?.launch {
                        adCardLoadCoroutine(this@AdCardStrategy, holder)
                    }
                } else {
                    ((holder.binding as ActivateAdFloorBinding?)?.rvAd?.adapter as? ResultAdIconAdapter)
                        ?.copyAndLoadAds(adItems)
                }
                ((holder.binding as ActivateAdFloorBinding?)?.rvAd?.adapter as? ResultAdIconAdapter)
                    ?.visibleCount = spanGoodsCount5
                (holder.binding as ActivateAdFloorBinding?)?.rvAd?.post {
                    this.spanCount = spanGoodsCount5
                }
                this.spanCount = spanGoodsCount5
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // findFragment throws when the parent view is not inside a fragment; when there is a
        // parent fragment, it becomes the owner, so the view model outlives the child fragment.
        val findSafeOwner = FragmentManager.findFragment<Fragment>(parent)
        val localCardOwner = findSafeOwner.parentFragment ?: findSafeOwner
        adViewModel = ViewModelProvider(
            localCardOwner
        )[GeneralTabViewModel::class.java]
        val binding = ActivateAdFloorBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val bindingHolder = BindingViewHolder(binding)
        // Only the most recently created holder is kept here.
        this.holder = bindingHolder
        return bindingHolder
    }

    /**
     * Set in onCreateViewHolder and read only when a configuration change needs more ads.
     */
    var adViewModel: GeneralTabViewModel? = null
}
