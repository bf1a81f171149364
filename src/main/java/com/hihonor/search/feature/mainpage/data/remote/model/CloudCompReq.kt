/*
 * Holds a page id, an extra JSON string and an optional support version that defaults to null;
 * CloudCompReqJsonAdapter serializes it.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CloudCompReq(
    val pageId: String?,
    val extJson: String?,
    val supportCloudCompVersion: String? = null
) {
    override fun toString(): String {
        return "CloudCompReq(pageId=$pageId, extJson=$extJson, supportCloudCompVersion=$supportCloudCompVersion)"
    }
}
