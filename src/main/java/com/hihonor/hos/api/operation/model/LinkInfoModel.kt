/*
 * Wraps a nullable LinkMsgModel list read from and written to linkList.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LinkInfoModel {
    @Json(name = "linkList")
    var linkList: List<LinkMsgModel>? = null

}
