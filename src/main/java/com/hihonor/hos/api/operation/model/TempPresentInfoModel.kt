/*
 * Mutable JSON holder for a brand name and a service name, plus five optional nested info objects
 * that each have their own model class. Every property starts as null and is filled from JSON by
 * its name.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TempPresentInfoModel {
    @Json(name = "brandName")
    var brandName: String? = null

    @Json(name = "serviceName")
    var serviceName: String? = null

    @Json(name = "typeEightInfo")
    var typeEightInfo: TypeEightInfoModel? = null

    @Json(name = "typeElevenInfo")
    var typeElevenInfo: TypeElevenInfoModel? = null

    @Json(name = "typeNineInfo")
    var typeNineInfo: TypeNineInfoModel? = null

    @Json(name = "typeSevenInfo")
    var typeSevenInfo: TypeSevenInfoModel? = null

    @Json(name = "typeTwoInfo")
    var typeTwoInfo: TypeTwoInfoModel? = null
}
