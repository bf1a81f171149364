/*
 * Fills one row of the local card from a document or photo entry. bind first runs the base bind,
 * then checks the data type, reports the row's exposure and loads the icon. It then sets the name,
 * content and date texts. Clicks go to ItemClickDispatcher, and the divider line is the view
 * handed to the base class for visibility.
 */
package unnamed

import android.view.View
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.DocumentItemData
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData
import com.hihonor.search.feature.mainpage.data.local.model.PhotoItemData
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

/**
 * A local file or picture in the AI answer's local card (HotelCardAdapter types 2 "localFile" and 3 "pic",
 * item_ai_hotel_file): its icon, name, content and date. A tap opens the file or the gallery
 * (ItemClickDispatcher kind 3).
 */
class HotelFileViewHolder(view: View) : BaseExposureViewHolder(view) {
    val cardIcon: HwImageView = view.findViewById(R.id.iv_card_icon)
    val fileNameView: MatchHighLightView = view.findViewById(R.id.tvfilename)
    val fileContentView: MatchHighLightView = view.findViewById(R.id.tvFileContent)
    val fileDescTimeView: MatchHighLightView = view.findViewById(R.id.tvFileDescTime)
    val lineView: View = view.findViewById(R.id.line_view)

    init {
        view.setOnClickListener(ItemClickDispatcher(this, 3))
    }

    /**
     * The divider line, not the whole row, is returned as the view whose visibility the base class
     * is given.
     */
    override fun getVisibilityTarget(): View = lineView

    override fun bind(
        exposureParams: AiTrackBean?,
        cardInfo: LocalCommonData?,
        dataList: ArrayList<Any>,
        position: Int,
        itemViewType: Int
    ) {
        super.bind(exposureParams, cardInfo, dataList, position, itemViewType)
        // Any other data, null included, is only logged; the views keep whatever an earlier bind
        // put in them and no exposure is reported.
        if (cardInfo !is DocumentItemData && cardInfo !is PhotoItemData) {
            LogUtils.i("fileItem", "item data is not a file or photo")
            return
        }
        reportExposure(itemView, cardInfo, exposureParams)
        // A picture shows its own file; a document shows the icon of the app that holds it.
        val icon = if (cardInfo is PhotoItemData) cardInfo.filePath
        else AppSearchHelper.buildSchema("pms", cardInfo.pkgName.orEmpty(), true)
        // The icon loads into cardIcon with bg_matchpage_icon_default as its placeholder and
        // corners rounded by ui_9_dip.
        ImageLoader3.load(
            cardIcon, icon, 0, R.drawable.bg_matchpage_icon_default, null, 0, null, 0, false, null, null, arrayOf<Any?>(),
            arrayOf<Any?>(ImageTransformDefault(1), RoundedCornerTransformation(ResourceUtils.getDimension(com.hihonor.feed.R.dimen.ui_9_dip))),
            null, null, 7602166
        )
        val title = cardInfo.title.orEmpty()
        fileNameView.text = title
        // The spoken label ends with an ideographic full stop, so a screen reader pauses after the
        // name.
        fileNameView.contentDescription = "$title\u3002"
        // Documents show their content and photos their description, trimmed; "  notes " becomes
        // "notes", and an empty result hides the line.
        val content = (if (cardInfo is DocumentItemData) cardInfo.content else cardInfo.description)?.trim().orEmpty()
        fileContentView.text = content
        fileContentView.visibility = if (content.isNotEmpty()) View.VISIBLE else View.GONE
        fileDescTimeView.text = cardInfo.dateCreateDisplay.orEmpty()
    }
}
