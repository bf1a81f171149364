/*
 * A base RecyclerView holder that keeps the tracking state of each bind (card data, list,
 * position, params) and shows or hides an optional subclass view by comparing the item's position
 * with a threshold. Subclasses call bind, which stores that state and then runs updateVisibility;
 * updateVisibility reads dataPosition, so it depends on bind having set it first. Two static
 * helpers write the same set of tracking keys. reportExposure fills, in place, the map that
 * bindExposureData returns for the exposure view, and sends nothing itself. reportClick builds its
 * own ordered map with event type "0" and passes it to the tracker under the same event id.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData
import com.hihonor.search.feature.mainpage.data.local.model.PersonalHotelItemData
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView

/**
 * 带曝光上报能力的 ViewHolder 基类。
 */
abstract class BaseExposureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Taken once from itemView when the holder is built, so it is the inflating view's context for
     * the holder's whole life.
     */
    val context: Context = itemView.context

    /**
     * 可见性阈值：返回一个 lambda，为 null 时阈值按 1 处理
     */
    @JvmField
    var visibilityCondition: (() -> Int)? = null

    /**
     * 绑定概览：设置通用的 commonData、dataList、上报参数。
     */
    open fun bind(
        exposureParams: AiTrackBean?,
        cardInfo: LocalCommonData?,
        dataList: ArrayList<Any>,
        position: Int,
        itemViewType: Int
    ) {
        // The same list instance is kept, not a copy, so later changes the caller makes to it show
        // through here.
        commonData = cardInfo
        this.dataList = dataList
        this.dataPosition = position
        this.exposureParams = exposureParams
        // This runs last because it reads dataPosition, which is set just above.
        updateVisibility()
    }

    /**
     * 子类可返回需要控制显隐的 View，默认没有
     */
    open fun getVisibilityTarget(): View? = null

    /**
     * 集中处理 visibility 判定
     */
    fun updateVisibility() {
        // With no condition the threshold is 1, so position 0 is GONE and position 1 onward is
        // VISIBLE. With a lambda returning 3, positions 0 to 2 are GONE and 3 onward are VISIBLE.
        // When getVisibilityTarget returns null, both branches do nothing.
        val cond = visibilityCondition?.invoke() ?: 1
        if (dataPosition < cond) {
            getVisibilityTarget()?.visibility = View.GONE
        } else {
            getVisibilityTarget()?.visibility = View.VISIBLE
        }
    }

    // ——— 共同上报相关字段 ———
    // Fields for the Java click handlers and holders that read them directly.
    @JvmField
    var exposureParams: AiTrackBean? = null
    @JvmField
    var commonData: LocalCommonData? = null
    @JvmField
    var dataList: List<Any>? = null
    var dataPosition: Int = 0

    companion object {
        /**
         * 统一的曝光上报入口。
         */
        @JvmStatic
        fun reportExposure(
            rootView: View,
            item: LocalCommonData,
            params: AiTrackBean?
        ) {
            // Each of these three steps returns silently on null: no exposure view, no exposure
            // data on it, or no map from bindExposureData. In any of these cases no keys are
            // written.
            val exposureView = rootView.findExposureView() ?: return
            val exposureDatas = exposureView.exposureData() ?: return
            val exposureMap = exposureDatas.bindExposureData(
                "881301010035",
                item,
                ExposureStatusHelper,
                effectiveType = 256
            ) ?: return
            exposureMap["event_type"] = "1"
            exposureMap["ai_module"] = "36"
            params?.scene?.let { exposureMap["ai_scene"] = it }
            // tp_id is always present, empty when params or its tpId is null. ai_scene and
            // sub_tp_id are added only when they are non-null.
            exposureMap["tp_id"] = params?.tpId.orEmpty()
            params?.subTpId?.let { exposureMap["sub_tp_id"] = it }
            // The domain comes from the item's own pkgName, while reportClick takes it from its
            // pkgName argument.
            exposureMap["domain"] = SearchTrackUtil.getPackageSourceCode(item.pkgName.orEmpty())
            if (item is PersonalHotelItemData) {
                exposureMap["order_status"] = item.status.orEmpty()
            }
            exposureMap["llm_code"] = params?.llmCode.orEmpty()
            exposureMap["req_id"] = params?.reqId.orEmpty()
            exposureMap["web_req_id"] = params?.webReqId.orEmpty()
            // The then_ask pair is written only when the index is non-null and not -1. The null
            // check also lets params be used without "?." inside the branch.
            if (params?.thenAskIdx != null && params.thenAskIdx != -1) {
                exposureMap["then_ask_id"] = params.thenAskId.orEmpty()
                exposureMap["then_ask_idx"] = params.thenAskIdx.toString()
            }
        }

        /**
         * The click of a local card (calendar, notes, documents, hotel ...): the exposure's event
         * with event type "0" and the click type, from the card's package and data; the item
         * position goes in only when a caller gives one (the card clicks give none).
         */
        @JvmStatic
        fun reportClick(
            clickType: String,
            pkgName: String?,
            itemPos: String?,
            item: LocalCommonData?,
            params: AiTrackBean?
        ) {
            // A linked map keeps insertion order, so the keys reach the tracker in the order they
            // are written below.
            val map = linkedMapOf<String, Any?>()
            map["event_type"] = "0"
            map["click_type"] = clickType
            map["ai_module"] = "36"
            params?.scene?.let { map["ai_scene"] = it }
            map["tp_id"] = params?.tpId.orEmpty()
            params?.subTpId?.let { map["sub_tp_id"] = it }
            map["domain"] = SearchTrackUtil.getPackageSourceCode(pkgName.orEmpty())
            if (item is PersonalHotelItemData) {
                map["order_status"] = item.status.orEmpty()
            }
            // item_pos is omitted entirely, not sent as an empty value, when itemPos is null.
            itemPos?.let { map["item_pos"] = it }
            map["llm_code"] = params?.llmCode.orEmpty()
            map["req_id"] = params?.reqId.orEmpty()
            map["web_req_id"] = params?.webReqId.orEmpty()
            if (params?.thenAskIdx != null && params.thenAskIdx != -1) {
                map["then_ask_id"] = params.thenAskId.orEmpty()
                map["then_ask_idx"] = params.thenAskIdx.toString()
            }
            Tracking.tracker.trackEvent("881301010035", map)
        }
    }
}
