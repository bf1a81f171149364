/*
 * Mutable holder for eight nullable strings, each null until assigned and bound by @Json to a JSON
 * key of the same name. bannerSize, target and type are plain strings too, so their values pass
 * through unparsed, with no checks on format or allowed values.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class BannerBaseInfoModel {
    @Json(name = "bannerName")
    public var bannerName: String? = null

    @Json(name = "bannerSize")
    public var bannerSize: String? = null

    @Json(name = "brand")
    public var brand: String? = null

    @Json(name = "brief")
    public var brief: String? = null

    @Json(name = "coverPicUnfoldUrl")
    public var coverPicUnfoldUrl: String? = null

    @Json(name = "coverPicUrl")
    public var coverPicUrl: String? = null

    @Json(name = "target")
    public var target: String? = null

    @Json(name = "type")
    public var type: String? = null
}
