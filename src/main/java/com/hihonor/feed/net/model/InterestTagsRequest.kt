/*
 * Request body carrying only SDK info, which defaults to a fixed SdkInfoJson and is mapped by a
 * generated Moshi adapter.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InterestTagsRequest
constructor(
    @Json(name = "sdkInfo")
    override var sdkInfo: SdkInfoJson = SdkInfoJson(
        "10040303"
    )
): BaseRequest()
