/*
 * Contact record with nullable text fields and mutable string lists for phones, emails, addresses,
 * nicknames, websites and similar. A flag, false by default, tracks whether it contains a number,
 * and copyData duplicates the record through the data-class copy.
 */
package com.hihonor.search.feature.mainpage.data.local.model

data class ContactItemData(
    var potentialAction: MutableList<String>? = null,
    var phone: MutableList<String>? = null,
    var email: MutableList<String>? = null,
    var address: MutableList<String>? = null,
    var company: String? = null,
    var note: String? = null,
    var nickname: MutableList<String>? = null,
    var position: String? = null,
    var website: MutableList<String>? = null,
    var ims: MutableList<String>? = null,
    var name: String? = null,
    var phoneType: MutableList<String>? = null,
    var contactId: String? = null,
    var isContainNumber: Boolean = false
) : LocalCommonData() {
    /**
     * copy() is shallow, so the copy shares the same MutableList instances as the original, and a
     * change made to a list through one is visible in the other.
     */
    override fun copyData(): LocalCommonData {
        return this.copy()
    }
}
