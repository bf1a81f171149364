/*
 * Holds a local search configuration response as three optional lists, each defaulting to null
 * when its JSON key is absent.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalSearchConfigRsp(
    var instructAppList: List<String>? = null,
    var preInstalledAppList: List<PreInstalledApp>? = null,
    var preInstalledAppHonorSearchList: List<RecoveryTextBean>? = null
)
