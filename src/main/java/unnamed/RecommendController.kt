/*
 * Adapts one ad card into a RecyclerView with at most one row, a grid of ad icons drawn by a
 * nested ResultAdIconAdapter. onCreateViewHolder inflates that row and keeps its holder.
 * onBindViewHolder picks the column count from the screen mode, feeds the card's ad entries to a
 * new nested adapter, styles the row and fills its exposure tracking data. onDestroy clears what
 * binding stored and releases the nested adapter through the kept holder.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.domain.model.AdCardModel
import com.hihonor.search.feature.mainpage.presentation.floor.ads.GoogleAdData
import com.hihonor.search.feature.mainpage.presentation.floor.ads.ResultAdFloorAdapterGridLayoutManager
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation

class RecommendController(
    private val context: Context,
    private val adCardModel: AdCardModel,
    private val owner: LifecycleOwner,
    private val exposureHelper: RecyclerViewExposureHelper?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), FeedStateCallback, Destroyable {
    /**
     * Holds the ad entries copied in by the last bind that had a non-null items list; onDestroy
     * empties it.
     */
    val items = ArrayList<Any>()
    var viewModel: ResultViewModel2? = null
    var holder: AdRecyclerViewHolder? = null
    private var adCardId: String? = null
    private var layoutStyle: Int = 0

    /**
     * Only a context that is a ViewModelStoreOwner yields HomeViewModel2, whose configState is
     * then observed for the owner's lifecycle.
     */
    init {
        val homeViewModel =
            (context as? ViewModelStoreOwner)?.let {
                val model =
                    ViewModelProvider(
                        it,
                    )[HomeViewModel2::class.java]
                model
            }
        homeViewModel?.configState?.observe(owner) {
        }
    }

    /**
     * Shows one row if AdCardModel.items holds any ad entry. A null list, or one without ad
     * entries, gives 0, so nothing is bound.
     */
    override fun getItemCount(): Int {
        return if (adCardModel.items?.filterIsInstance<GoogleAdData>().isNullOrEmpty()) 0 else 1
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        val adHolder = holder as AdRecyclerViewHolder
        val mAdCardModel = adCardModel

        // Number of ad icons shown in the row, by screen mode
        val style = if (DeviceUtil2.isSplitScreenEnabled || DeviceUtil2.isDesktopMode) {
            // The split-screen and desktop checks come first, so a pad in landscape that is also
            // in split screen gets 5, not 8.
            5
        } else if (DeviceUtil2.isFoldingScreenFull || DeviceUtil2.isPadPortrait) {
            6
        } else if (DeviceUtil2.isPadLandscape) {
            8
        } else {
            5
        }

        // The card's loaded ads (AdCardModel.items) that the icon row shows.
        val mADDatas = mAdCardModel.items?.filterIsInstance<GoogleAdData>()

        val rclFloorAdLists: RecyclerView = adHolder.adList
        // With a null items list, the row keeps its earlier nested adapter and the stored fields
        // keep their earlier values.
        if (mADDatas != null) {
            // A new nested adapter is made on each bind, and both visibleCount and the grid layout
            // manager take style.
            val adapter = ResultAdIconAdapter(context, exposureHelper)
            adapter.setData(mADDatas)
            adapter.visibleCount = style
            rclFloorAdLists.run {
                layoutManager = ResultAdFloorAdapterGridLayoutManager(context, style)
                this.adapter = adapter
            }
            // The card is known by the query it was loaded for (its title), as the general tab's ad
            // card keeps its query's request (AdCardStrategy).
            adCardId = mAdCardModel.title
            layoutStyle = style
            items.clear()
            items.addAll(mADDatas)
        }

        BlurUtil2.setCardBackground(
            rclFloorAdLists,
            11,
            R.dimen.magic_corner_radius_large,
            true,
        )
        val params = rclFloorAdLists.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.ui_12_dip)
        rclFloorAdLists.layoutParams = params

        // Tracking fields are added only when an exposure view with exposure data is found and the
        // bind returns a map. The ad card's style code and comp id become "" when missing.
        adHolder.itemView.findExposureView().exposureData()?.bindExposureData(
            "881301101",
            mAdCardModel,
            ExposureStatusHelper,
            null,
            Tracking.tracker.sessionId,
            257,
            2,
        )?.let { map ->
            map["floor_id"] = "39"
            map["tp_id"] = "H02"
            map["ux_style"] = ResultPageController.getAdCard()?.styleCode ?: ""
            map["comp_id"] = ResultPageController.getAdCard()?.compId ?: ""
            // SearchTrackUtil.isTrackDisabled() selects which page info supplies page_id. A null id
            // becomes "".
            map["page_id"] = (
                if (SearchTrackUtil.isTrackDisabled()) {
                    ResultPageController.newResultPageCfg.pageId
                } else {
                    ResultPageController.resultPageCfg.pageId
                }
            ) ?: ""
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Looked up again at each holder creation; it is null when the context isn't a
        // ViewModelStoreOwner.
        viewModel = if (context is ViewModelStoreOwner) {
            ViewModelProvider(context)[ResultViewModel2::class.java]
        } else {
            null
        }

        return AdRecyclerViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_activate_ad_floor, parent, false),
        ).also { holder = it }
    }

    override fun onCreate() {
        throw NullPointerException()
    }

    /**
     * adCardId is not reset here. The nested adapter is destroyed only if a holder was created and
     * its list holds a ResultAdIconAdapter.
     */
    override fun onDestroy() {
        LogUtils.i("AdCardFloorAdapter", "ResultAdFloorAdapter onDestroy")
        items.clear()
        layoutStyle = 0
        val adapter = holder?.adList?.adapter
        if (adapter is ResultAdIconAdapter) {
            adapter.onDestroy()
        }
    }

    override fun getPosition(): Int {
        return 39
    }

    override fun reset() {
        throw NullPointerException()
    }

    override fun onStart() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }
}
