/*
 * Message search result carrying sender, recipients and content.
 */
package com.hihonor.search.feature.mainpage.data.local.model

data class MessageItemData(
    var senderName: String? = null,
    var senderPhone: String? = null,
    var recipientName: List<String>? = null,
    var recipientPhone: List<String>? = null,
    var content: String? = null
) : LocalCommonData() {
    /**
     * copy() rebuilds only the five constructor properties, so inherited LocalCommonData state
     * takes its defaults.
     */
    override fun copyData(): LocalCommonData = copy()
}
