/*
 * Holds optional item type, event, hotel info and status; copyData returns a new instance with the
 * same values.
 */
package com.hihonor.search.feature.mainpage.data.local.model

import com.hihonor.search.feature.resultpage.data.entity.HotelInfo

data class PersonalHotelItemData(
    var itemTypeId: String? = null,
    var event: String? = null,
    var hotelInfo: HotelInfo? = null,
    var status: String? = null,
) : LocalCommonData() {
    /**
     * The data-class copy is shallow, so hotelInfo is the same object reference.
     */
    override fun copyData(): LocalCommonData {
        return copy(
            itemTypeId = itemTypeId,
            event = event,
            hotelInfo = hotelInfo,
            status = status
        )
    }
}
