/*
 * Describes a photo item: file path, media type, orientation, display date, ids, size and OCR hits
 * with a flag to show them; copyData duplicates it.
 */
package com.hihonor.search.feature.mainpage.data.local.model

data class PhotoItemData(
    var miniKey: String? = "",
    var filePath: String? = null,
    var mediaType: String? = null,
    var orientation: String? = null,
    var showDateTaken: String? = null,
    var primaryId: String? = null,
    var showOcr: Boolean = false,
    var ocrHits: List<String>? = null,
    var size: String? = null
) : LocalCommonData() {
    /**
     * Passes each field unchanged, so the result equals the original, and ocrHits shares the same
     * list reference.
     */
    override fun copyData(): LocalCommonData {
        return copy(
            miniKey = miniKey,
            filePath = filePath,
            mediaType = mediaType,
            orientation = orientation,
            showDateTaken = showDateTaken,
            primaryId = primaryId,
            showOcr = showOcr,
            ocrHits = ocrHits,
            size = size
        )
    }
}
