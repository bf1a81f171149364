/*
 * Data class holding an optional document id; copyData returns a new instance.
 */
package com.hihonor.search.feature.mainpage.data.local.model

data class NotePadItemData(
    var documentId: String? = null,
) : LocalCommonData() {
    override fun copyData(): LocalCommonData {
        return copy(
            documentId = documentId,
        )
    }
}
