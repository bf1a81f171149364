/*
 * Calendar entry with start and end timestamps, which default to 0, and an optional location.
 */
package com.hihonor.search.feature.mainpage.data.local.model

data class CalendarItemData(
    var startDate: Long = 0,
    var endDate: Long = 0,
    var location: String? = null
) : LocalCommonData() {
    override fun copyData(): LocalCommonData {
        return this.copy()
    }
}
