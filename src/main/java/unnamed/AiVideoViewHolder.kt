/*
 * Binds one AI rich-media video card. The constructor rounds the card's corners and sets its click
 * listener. bind2 fills the avatar, author, title, duration and blurred cover from the item's
 * data, then registers the card's exposure event with fields taken from the item and the
 * presenter. bind2 stores item and presenter on the holder first, and the click listener set in
 * init is given the holder itself rather than the item.
 */
package unnamed

import android.content.Context
import android.view.View
import com.hihonor.search.R
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView

class AiVideoViewHolder(view: View) : BindableViewHolder(view) {

    private val binding = AiRichMediaItemBinding.bind(view)

    @JvmField
    val context: Context = view.context

    init {
        val radius = context.resources.getDimension(R.dimen.ui_12_dip)
        DrawableUtils.applyCornerRadius(view, radius)
        // The click opens the item's detail page (ItemClickDispatcher kind 5).
        binding.root.setOnClickListener(ItemClickDispatcher(this, 5))
    }

    override fun bind2(floorPosition: Int, itemCount: Int, item: RichMediaItem, presenter: AiTrackBean?) {
        this.item = item
        this.presenter = presenter
        val itemData = item.data
        // Each image URL uses url and falls back to purl when url is null.
        val avatarUrl = itemData?.authorImage?.url ?: itemData?.authorImage?.purl
        val coverUrl = itemData?.coverImage?.url ?: itemData?.coverImage?.purl
        binding.ivIcon.loadImage(avatarUrl,
            placeholder = R.drawable.ic_default_head,
            errorHolder = R.drawable.ic_default_head)
        binding.tvCp.text = itemData?.author.orEmpty()
        binding.tvTitle.text = itemData?.title.orEmpty()
        val tvTime = binding.tvTime
        val ivLogo = binding.ivLogo
        // Only a detail link whose type is exactly "video" shows the duration and logo. Other
        // items hide both and clear the text, so a recycled view keeps no old duration.
        if (itemData?.detailLink?.type == "video") {
            tvTime.visibility = View.VISIBLE
            ivLogo.visibility = View.VISIBLE
            val time = itemData.detailLink?.videoDuration
            // durations without a ':' separator are formatted first
            tvTime.text =
                if (!time.isNullOrEmpty() && time.contains(":", false)) {
                    time
                } else {
                    // Null, empty or colon-free values all go through formatDuration; for example
                    // "125" is formatted there, while "02:05" is shown as is.
                    TimeFormatUtils.formatDuration(time)
                }
        } else {
            tvTime.visibility = View.GONE
            ivLogo.visibility = View.GONE
            tvTime.text = ""
        }
        binding.ivCover.loadImage(coverUrl,
            placeholder = R.drawable.bg_ai_video,
            errorHolder = R.drawable.bg_ai_video,
            transformations = arrayOf(BlurTransformation2(AppContextHolder2.getAppContext(), 0, 0)))
        // A missing title gives an empty content description rather than leaving the previous one.
        val content = itemData?.title ?: ""
        binding.root.contentDescription = content
        // If no exposure view or exposure data is found, the whole block is skipped and no fields
        // are added.
        val exposureDataDispatcher = binding.root.findExposureView()?.exposureData()
        exposureDataDispatcher?.bindExposureData("881301010035",
            item,
            ExposureStatusHelper,
            effectiveType = 256)?.apply {
            put("event_type", "1")
            put("ai_module", "38")
            put("tp_id", presenter?.tpId.orEmpty())
            presenter?.subTpId?.let { put("sub_tp_id", it) }
            put("rich_type", itemData?.detailLink?.type.orEmpty())
            put("item_pos", itemData?.index?.toString().orEmpty())
            put("item_count", itemData?.count?.toString().orEmpty())
            put("llm_code", presenter?.llmCode.orEmpty())
            put("req_id", presenter?.reqId.orEmpty())
            put("web_req_id", presenter?.webReqId.orEmpty())
            // The follow-up fields are added only when thenAskIdx is non-null and not -1;
            // thenAskId falls back to an empty string.
            presenter?.thenAskIdx?.takeIf { it != -1 }?.let {
                put("then_ask_id", presenter.thenAskId ?: "")
                put("then_ask_idx", it.toString())
            }
        }
    }

    companion object {
        const val viewType = 0
    }
}
