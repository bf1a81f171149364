/*
 * Fills one hotel row of the local card from a personal hotel entry. bind runs the base bind
 * first, then reports exposure and reads the entry's hotelInfo for name, address and dates. The
 * divider line is the view returned for visibility.
 */
package unnamed

import android.view.View
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.LocalCommonData
import com.hihonor.search.feature.mainpage.data.local.model.PersonalHotelItemData
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView
import com.hihonor.search.utils.LogUtils

/**
 * A hotel booking from the personal knowledge in the AI answer's local card (HotelCardAdapter type 1
 * "knowledge", item_ai_hotel_knowledge): the hotel's name, its address and the stay's dates.
 */
class HotelKnowledgeViewHolder(view: View) : BaseExposureViewHolder(view) {
    val nameView: MatchHighLightView = view.findViewById(R.id.tvfilename)
    val addressView: MatchHighLightView = view.findViewById(R.id.tvFileContent)
    val dateView: MatchHighLightView = view.findViewById(R.id.tvFileDescTime)
    val lineView: View = view.findViewById(R.id.line_view)

    override fun getVisibilityTarget(): View = lineView

    override fun bind(
        exposureParams: AiTrackBean?,
        cardInfo: LocalCommonData?,
        dataList: ArrayList<Any>,
        position: Int,
        itemViewType: Int
    ) {
        super.bind(exposureParams, cardInfo, dataList, position, itemViewType)
        // Other data, null included, is only logged and leaves the row as it was.
        if (cardInfo !is PersonalHotelItemData) {
            LogUtils.i("HotelVh", "item data is not PersonalHotelItemData")
            return
        }
        reportExposure(itemView, cardInfo, exposureParams)
        val hotel = cardInfo.hotelInfo
        // With no hotelInfo or no poiName, the row falls back to the entry's title.
        nameView.text = hotel?.poiName ?: cardInfo.title.orEmpty()
        val address = hotel?.address.orEmpty()
        addressView.text = address
        addressView.visibility = if (address.isNotEmpty()) View.VISIBLE else View.GONE
        val checkIn = hotel?.checkInDate
        val checkOut = hotel?.checkOutDate
        // Check-in "3-1" with check-out "3-4" shows "3-1 - 3-4". With check-out missing it shows
        // "3-1" alone, and with no check-in the text is empty even if a check-out is present.
        dateView.text = if (checkIn == null) "" else if (checkOut == null) checkIn else "$checkIn - $checkOut"
    }
}
