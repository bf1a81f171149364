/*
 * Card-style RecyclerView adapter for local search results that adds three kinds of child rows to
 * BaseLocalAdapter: a satisfaction survey, an auth strategy prompt and a local AI card.
 * submitLocalData replaces the list through a DiffUtil diff, then stores the source tag, query and
 * tablet flag that later binds read, and registers or unregisters with CollectLockManager. The AI
 * holder is paused on detach, unbound on recycle, and unbound again before each bind.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.RefreshLocalDataBean
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ICheckExposureByUser
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView

class MatchLocalChildAdapter(
    context: Context,
    checkExposureByUser: ICheckExposureByUser,
    pageTag: String?,
    sourceTag: String?,
    onRefreshCallback: ((Boolean) -> Unit)?,
    userManager: GeneralTabViewModel?,
    helper: RecyclerViewExposureHelper?
) : BaseLocalAdapter(
    context,
    pageTag,
    sourceTag,
    onRefreshCallback,
    checkExposureByUser,
    false,
    userManager,
    helper
) {

    /**
     * Secondary form with no refresh callback, view model or exposure helper.
     */
    constructor(
        context: Context,
        checkExposureByUser: ICheckExposureByUser,
        pageTag: String?,
        sourceTag: String?
    ) : this(context, checkExposureByUser, pageTag, sourceTag, null, null, null)

    var query: Query? = null

    override fun onRefreshData(refreshLocalDataBean: RefreshLocalDataBean) {
        //没有需要的刷新
    }

    override fun bindOtherHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        localBean: SearchResultData
    ) {
        LogUtils.i("MatchLocalChildAdapter", "onBindViewHolderOther, position : $position")
        // Until a query has been stored, none of the three holder types below is bound.
        query?.let { query ->
            val localRankTag = sourceTag ?: ""
            if (holder is SatisfactionSurveyViewHolder) {
                holder.surveyView.initData(8, true, query, localRankTag)

                // A missing subTpId gives an empty location id.
                val locationId = localBean.subTpId ?: ""
                SatisfactionSurveyViewHolder.bindExposure(
                    holder,
                    localBean,
                    localRankTag,
                    locationId
                )
            } else if (holder is AuthStrategyViewHolder) {
                val config = LocalAiAuthItem(query, 0, null, false, true)
                val tpId: String = "H27"
                // The lambda passes each exposure type and reason to this callback.
                val callback = ButtonActionCallback(1, holder, localBean, localRankTag)
                holder.bindView(
                    config,
                    tpId
                ) { exposureType, reason -> callback(exposureType, reason) }
            } else if (holder is LocalAiViewHolder) {
                // Unbinds before binding the lifecycle and showing the query, so a reused holder
                // starts from a fresh bind.
                holder.onUnbind()
                holder.bindAiLifecycle()
                holder.showQueryStages(query, false)
                val g = AiSearchCard(query, 0, false, "", "", "", false, null, false)
                val view = holder.binding.root
                // If the root has no exposure view or no exposure data, bean is null and none of
                // the fields below are set.
                val iProvideExposureData = view.findExposureView()
                val iExposureData = iProvideExposureData?.exposureData()
                val bean = iExposureData?.bindExposureData(
                    "881301101",
                    g,
                    ExposureStatusHelper,
                    type = 2,
                    effectiveType = 257,
                    areaPercent = AppConfig.instance.swFloorExposurePixel
                )
                // Adds fixed tags to the exposure bean: tp id H02, floor 29 at position 0 and
                // local AI type 1. The holder's page tag (empty if null) is the sub tp id, and the
                // rank tag is the floor string.
                bean?.set("tp_id", "H02")
                bean?.set("sub_tp_id", holder.pageTag ?: "")
                bean?.set("floor_id", "29")
                bean?.set("floor_pos", "0")
                bean?.set("ai_local_type", "1")
                bean?.set("floor_str", localRankTag)
            }
        }
    }

    override fun createLocalItemHolder(
        viewType: Int,
        parent: ViewGroup,
        inflater: LayoutInflater
    ): LocalDataChildViewHolder {
        LogUtils.i("MatchLocalChildAdapter", "onCreateViewHolderOther, viewType : $viewType")
        // Every view type that reaches this method inflates the same child layout.
        val view = inflater.inflate(R.layout.item_search_local_child_view, parent, false)
        return LocalDataChildViewHolder(view)
    }

    override fun isCardStyle(): Boolean {
        return true
    }

    fun submitLocalData(
        searchLocalList: ArrayList<SearchResultData>,
        sourceTag: String?,
        isTablet: Boolean,
        query: Query?
    ) {
        // The refresh callback runs only while the flag is off, and it tells the caller whether
        // the new list is empty.
        if (!FeatureFlags.isEnabled) {
            this.onRefreshCallback?.invoke(searchLocalList.isEmpty())
        }
        LogUtils.i("MatchLocalChildAdapter", "dataObserver : ${searchLocalList.size}")
        val list = dataList
        // The old contents are copied because list refers to dataList itself, which is emptied and
        // refilled right after; the diff is dispatched once the new items are in place.
        val diffResult =
            DiffUtil.calculateDiff(ListDiffCallback(ArrayList(list), searchLocalList, 0))
        clearAll()
        dataList.addAll(searchLocalList)
        diffResult.dispatchUpdatesTo(this)
        // These are stored after the updates are dispatched, and the bind methods above read them.
        this.sourceTag = sourceTag
        this.query = query
        this.isTablet = isTablet
        // Registration follows lockEnabled at each submit, so one adapter can register or
        // unregister on later calls.
        if (CollectLockManager.lockEnabled) {
            CollectLockManager.registerLockStatusObserver(this)
        } else {
            CollectLockManager.unregisterLockStatusObserver(this)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The AI card is paused when it leaves the window and unbound only when it is recycled.
        if (holder is LocalAiViewHolder) {
            holder.onPause()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is LocalAiViewHolder) {
            holder.onUnbind()
        }
    }

}
