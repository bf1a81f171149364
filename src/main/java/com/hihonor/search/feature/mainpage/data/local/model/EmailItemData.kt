/*
 * Carries one local email result: sender, to, cc and bcc address and name lists, plus content and
 * identifierType, all defaulting to null.
 */
package com.hihonor.search.feature.mainpage.data.local.model

data class EmailItemData(
    var bccEmail: List<String>? = null,
    var bccName: List<String>? = null,
    var ccEmail: List<String>? = null,
    var ccName: List<String>? = null,
    var toEmail: List<String>? = null,
    var toName: List<String>? = null,
    var senderEmail: List<String>? = null,
    var senderName: List<String>? = null,
    var content: String? = null,
    var identifierType: String? = null,
) : LocalCommonData() {
    /**
     * The copy is shallow, so the copied instance shares the same list objects as the original.
     */
    override fun copyData(): LocalCommonData =
        copy()
}
