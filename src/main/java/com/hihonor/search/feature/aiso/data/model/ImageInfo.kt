/*
 * Groups a list of images with a list id; when JSON omits imageListId, a process-wide counter
 * supplies the next number as text, starting at "1".
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ImageInfo(
    val images : List<Image>? = null,
    val imageListId:String? = nextImageListId(),
    var isFirstLine:Boolean = false,
    @Json(ignore = true)
    var exposureStatus:Boolean = false,
) {

    companion object {
        private var nextId: Long = 0
        /**
         * Runs only when the default is needed, so an id given in JSON does not advance the
         * counter.
         */
        private fun nextImageListId(): String {
            return (++nextId).toString()
        }
    }
}
