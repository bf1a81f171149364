/*
 * Mutable holder for optional layout and base-info sub-models, both null until assigned or read
 * from JSON.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DecorationInfoModel() {

    @Json(name = "instantLayoutInfo")
    var instantLayoutInfo: InstantLayoutInfoModel? = null

    @Json(name = "instantServiceBaseInfo")
    var instantServiceBaseInfo: InstantServiceBaseInfoModel? = null

}
