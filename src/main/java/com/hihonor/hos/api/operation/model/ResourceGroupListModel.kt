/*
 * Describes one resource group: its group info, recall source types, loosely typed resources,
 * space code and any query error code. Every field defaults to null, so absent keys stay null.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResourceGroupListModel {
    @Json(name = "groupInfo")
    var groupInfo: GroupInfo? = null

    @Json(name = "recallSourceTypes")
    var recallSourceTypes: List<String>? = null

    @Json(name = "resources")
    var resources: List<Any>? = null

    @Json(name = "spaceCode")
    var spaceCode: String? = null

    @Json(name = "spaceQueryErrorCode")
    var spaceQueryErrorCode: String? = null
}
