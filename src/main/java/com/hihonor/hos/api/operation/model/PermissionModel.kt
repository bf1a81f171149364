/*
 * Holds two nullable Strings, permissionDesc and permissionLabel, bound to JSON keys of the same
 * names for Moshi.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PermissionModel {
    /**
     * 权限描述
     */
    @Json(name = "permissionDesc")
    var permissionDesc: String? = null

    /**
     * 权限描述标签
     */
    @Json(name = "permissionLabel")
    var permissionLabel: String? = null
}
