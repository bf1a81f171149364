/*
 * Wraps a response's resource-group list, which is null when the key is missing or null.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RemoteResponse {
    @Json(name = "spaceResourceGroupList")
    var spaceResourceGroupList: List<ResourceGroupListModel>? = null
}
