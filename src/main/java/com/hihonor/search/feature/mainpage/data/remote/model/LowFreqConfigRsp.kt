/*
 * Holds four optional lists and an AdUnitId; every property defaults to null, so a JSON object
 * lacking a key leaves it null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LowFreqConfigRsp (
    var instructAppList:List<String>?=null,
    var preInstalledAppList:List<PreInstalledApp>?=null,
    var preInstalledAppHonorSearchList:List<RecoveryTextBean>?=null,
    var yoyoMemorySensitiveWord:List<String>?=null,
    var adUnitId: AdUnitId? = null
)
