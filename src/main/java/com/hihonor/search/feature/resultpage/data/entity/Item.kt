/*
 * Flat Moshi-mapped record in which every property has a default, so JSON lacking any subset of
 * keys still decodes.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

/**
 * Missing String and Boolean keys decode as null, and missing startDate or endDate decode as 0;
 * those two Longs are non-null, so an explicit JSON null for either makes the generated adapter
 * throw.
 */
@JsonClass(generateAdapter = true)
data class Item(
    val identifier: String? = null,
    val title: String? = null,
    val description: String? = null,
    val dateCreateDisplay: String? = null,
    val url: String? = null,
    val startDate: Long = 0,
    val endDate: Long = 0,
    val size: String? = null,
    val suffix: String? = null,
    val path: String? = null,
    val showDateTaken: String? = null,
    val miniKey: String? = null,
    val mediaType: String? = null,
    val orientation: String? = null,
    val filePath: String? = null,
    val thumbnailUrl: String? = null,
    val sourceSimple: String? = null,
    val isClientDeviceInfo: Boolean? = null,
    val sudId: String? = null,
    val udid: String? = null,
    val deviceType: String? = null,
    val terminalType: String? = null,
    val deviceAliasName: String? = null,
    val galleryDataSize: String? = null,
    val itemTypeId: String? = null,
    val event: String? = null,
    val reserveText1: String? = null,
    val eventStatus: String? = null
)
