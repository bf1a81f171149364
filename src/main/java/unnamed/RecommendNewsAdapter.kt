/*
 * Binds RecommendNews items into a RecyclerView list, one inflated ItemRecommendNewsBinding per
 * row. Each bind sizes the cover and touch extension by whether DeviceUtil2 allows split mode,
 * loads the first cover URL, installs a ClickDispatcher and attaches exposure tracking fields
 * taken from the item and the current tracking session. The itemCount given at construction goes
 * to both the click handler and the exposure payload.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.hihonor.search.R
import com.hihonor.servicecore.utils.extension.dp2px
import com.hihonor.search.feature.resultpage.data.entity.RecommendNews
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation

internal class RecommendNewsAdapter(
    context: Context,
    private val itemCount: Int
) : ListAdapter<RecommendNews, BindingViewHolder<*>>(DiffItemCallback(9)) {
    /**
     * Each extend size is read from the construction Context's resources only when first needed,
     * then reused.
     */
    private val normalExtendSize by lazy {
        context.resources.getDimensionPixelSize(R.dimen.magic_dimens_element_large)
    }
    private val largeExtendSize by lazy {
        context.resources.getDimensionPixelSize(R.dimen.magic_dimens_element_extra_large)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        val resultView = ItemRecommendNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(resultView)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        // Split mode is checked on every bind, not cached, so rows bound after it changes use the
        // other size.
        val extendSize = if (DeviceUtil2.isSplitAllowed()) largeExtendSize else normalExtendSize
        val item = getItem(position)
        with(holder.binding as ItemRecommendNewsBinding) {
            titleText.text = item.title
            authorName.text = item.author?.name.orEmpty()
            // Height is 96dp in split mode and 72dp otherwise, converted to pixels; the content
            // layout's minimum height matches it so the row is at least as tall as the image.
            val imageHeight = holder.itemView.context.dp2px(if (DeviceUtil2.isSplitAllowed()) 96f else 72f)
            contentLayout.minHeight = imageHeight
            // Width keeps a 3:2 ratio: a height of 216px gives (216 * 3 / 2f).toInt() = 324px.
            val imageWidth = (imageHeight * 3 / 2f).toInt()
            coverImage.layoutParams = coverImage.layoutParams.apply{
                this.height = imageHeight
                this.width = imageWidth
            }
            CornerConfig.applyCorner(coverImage, coverImage.resources.getDimensionPixelSize(R.dimen.magic_corner_radius_small), null, 10, null, 10)
            // Only the first cover image's mainUrl is used; a missing cover, empty list or null
            // URL passes an empty string.
            AwarenessInstallChecker.setImageBackground(coverImage, item.cover?.coverImageList?.firstOrNull()?.mainUrl.orEmpty())
            rootView.extendSize = extendSize
            // A new listener is set on every bind, replacing any left on a recycled view.
            holder.itemView.setOnClickListener(ClickDispatcher(holder, item, itemCount, 21))
            // The safe calls skip the whole exposure setup, extra fields included, when no
            // exposure view or exposure data is found.
            rootView.findExposureView()?.exposureData()?.bindExposureData(
                "881305170001",
                item,
                ExposureStatusHelper,
                type = 2,
                effectiveType = 257,
                areaPercent = AppConfig.instance.swFloorExposurePixel
            )?.apply{
                put("sub_tp_id", "H29")
                put("b_request_id", item.bRequestId)
                put("b_query", item.bQuery)
                put("b_query_type", item.bQueryType)
                val session = Tracking.tracker
                put("b_round_id", session.roundId())
                put("tp_id", "H02")
                put("req_id", item.reqId)
                put("web_req_id", session.webReqId)
                // Position comes from bindingAdapterPosition rather than the position parameter.
                put("item_pos", holder.bindingAdapterPosition.toString())
                put("item_count", itemCount.toString())
                put("cp_id", item.newsStreamExt?.cpId.orEmpty())
                put("item_id", item.newsStreamExt?.itemId.orEmpty())
                put("news_type", item.newsType.orEmpty())
                put("info_class", item.infoClass.orEmpty())
                put("id", item.newsStreamExt?.uniqueId.orEmpty())
                put("title",item.title.orEmpty())
            }
        }
    }
}
