/*
 * Base model for local items, read and written by Moshi through a generated adapter, with the
 * exposure flag and Intent left out of JSON. Subclasses override copyData to return a new instance
 * of their own type that already carries their own fields. deepCopy then copies each property
 * declared here onto that instance and rebuilds the highlight map and its item lists, so the copy
 * and the original do not share them.
 */
package com.hihonor.search.feature.mainpage.data.local.model

import android.content.Intent
import com.hihonor.smartsearch.dev.response.HighlightItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Local Item data.
 */
@JsonClass(generateAdapter = true)
open class LocalCommonData:MatchData() {
    var identifier: String? = null
    var title: String? = null
    var subTitle: String? = null
    var description: String? = null
    var thumbnailData: String? = null
    var thumbnailUrl: String? = null
    var intentUri : String? = null
    var pkgName: String? = null
    var supportDownload: Boolean? = false
    var launcherType: Int? = 4
    var bRequestId: String = ""
    var bQuery: String = ""
    var bQueryType: String = ""
    var dateCreateDisplay: String? = ""
    var validateUrl: String? = ""

    /**
     * Excluded from Moshi JSON, so a parsed item keeps the default false.
     */
    @Json(ignore = true)
    var exposureStatus:Boolean = false

    //是否为新上线的kit数据
    var isNewKitData:Boolean = true

    /**
     * Not serialized, so a parsed item has no Intent until one is assigned.
     */
    @Json(ignore = true)
    var intent : Intent? = null

    var highlight: Map<String, List<HighlightItem>>? = null

    var crossDownloadTaskId:String? = null
    /**
     * The base version returns a blank instance, so a subclass that does not override it loses its
     * own type and fields in deepCopy.
     */
    open fun copyData():LocalCommonData{
        return LocalCommonData()
    }

    /**
     * deep copy for local data
     */
    fun deepCopy(): LocalCommonData {
        val localCommonData = copyData()
        localCommonData.identifier = this.identifier
        localCommonData.title = this.title
        localCommonData.subTitle = this.subTitle
        localCommonData.description = this.description
        localCommonData.thumbnailData = this.thumbnailData
        localCommonData.thumbnailUrl = this.thumbnailUrl
        localCommonData.intentUri = this.intentUri
        localCommonData.pkgName = this.pkgName
        localCommonData.supportDownload = this.supportDownload
        localCommonData.launcherType = this.launcherType
        localCommonData.bRequestId = this.bRequestId
        localCommonData.bQuery = this.bQuery
        localCommonData.bQueryType = this.bQueryType
        localCommonData.dateCreateDisplay = this.dateCreateDisplay
        localCommonData.validateUrl = this.validateUrl
        localCommonData.exposureStatus = this.exposureStatus
        localCommonData.isNewKitData = this.isNewKitData
        // The Intent object itself is shared with the original, not cloned.
        localCommonData.intent = this.intent
        val oldHighlightMap = this.highlight
        // A null highlight map on the original becomes an empty map on the copy, never null.
        val newHighlightMap: MutableMap<String, List<HighlightItem>> = mutableMapOf()
        oldHighlightMap?.forEach {
            // Each HighlightItem is rebuilt field by field, so changing offsets on the copy leaves
            // the original's items untouched.
            val newHighlightItemList = it.value.map { highlightItem ->
                HighlightItem(
                    highlightItem.hitText,
                    highlightItem.startOffset,
                    highlightItem.endOffset,
                    highlightItem.position,
                    highlightItem.score,
                    highlightItem.isPhonetic,
                    highlightItem.isSynonym
                )
            }
            newHighlightMap[it.key] = newHighlightItemList
        }
        localCommonData.highlight = newHighlightMap
        localCommonData.crossDownloadTaskId = this.crossDownloadTaskId
        return localCommonData
    }
}
