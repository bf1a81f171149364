/*
 * Holds one search suggestion as a flat set of mutable fields that Moshi can read from and write
 * to JSON, and that inherits from MatchData. Most fields are nullable and default to null. A few
 * have fixed defaults instead: launcherType starts at 4, miniKey and requestId are empty,
 * itemValueType is "0", versionCode is 0 and exposureStatus is false. The linkList field nests
 * LinkList entries.
 */
package com.hihonor.search.feature.mainpage.data.local.model

import com.hihonor.search.feature.mainpage.data.remote.model.LinkList
import com.squareup.moshi.JsonClass

/**
 * Moshi generates an adapter for this class at compile time. When a key is missing from the JSON,
 * that field keeps its constructor default. The non-null fields (miniKey, requestId,
 * itemValueType, versionCode and exposureStatus) reject an explicit JSON null with a
 * JsonDataException.
 */
@JsonClass(generateAdapter = true)
data class Suggestion(
    var intentAction: String? = null,
    var icon1: String? = null,
    var intentData: String? = null,
    var intentExtraData: String? = null,
    var id: String? = null,
    var isContainNumber: String? = null,
    var apkName: String? = null,
    var text1: String? = null,
    var text2: String? = null,
    var text3: String? = null,
    var text4: String? = null,
    var itemType: Int? = null,
    var iconData: String? = null,
    var path: String? = null,
    var textPath: String? = null,
    var eventStartTime: Long? = null,
    var apkPath: String? = null,
    var pkgName: String? = null,
    var shortcutId: String? = null,
    var launcherType: Int? = 4,
    var miniKey: String = "",
    var filePath: String? = null,
    var mediaType: String? = null,
    var orientation: String? = null,
    var showDateTaken: String? = null,
    var primaryId: String? = null,
    var requestId: String = "",
    var itemValueType: String = "0",
    var sort: Int? = null,
    var businessId: String? = null,
    var name: String? = null,
    var iconUrl: String? = null,
    var cornerMarkUrl: String? = null,
    var serviceId: String? = null,
    var cardShowPkgName: String? = null,
    var type: String? = null,
    var cardId: String? = null,
    var cardType: String? = null,
    var subType: String? = null,
    var appName: String? = null,
    var linkList: List<LinkList>? = null,
    var versionCode: Int = 0,
    var exposureStatus: Boolean = false,
    var screen: String? = null,
    var container: String? = null
) : MatchData()
