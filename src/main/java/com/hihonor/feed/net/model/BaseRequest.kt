/*
 * Base request body carrying the session start mode and an SdkInfoJson with a fixed default, both
 * serialised through Moshi.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class BaseRequest {
    @field:Json(name = "sessionStartMode")
    var sessionStartMode: String? = null

    @field:Json(name = "sdkInfo")
    open var sdkInfo: SdkInfoJson = SdkInfoJson("10040303")
}
