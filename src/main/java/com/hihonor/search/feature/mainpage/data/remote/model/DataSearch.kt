/*
 * Holds version strings, an integer tracking flag and a NetWorkInfoSearch value, each required
 * when read from JSON.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass
import retrofit2.http.Body

@JsonClass(generateAdapter = true)
class DataSearch(
    val androidVersion: String,
    val verCodeOfAG: String,
    val verCodeOfH: String,
    val isTrackingEnabled: Int,
    @Body val netWorkInfo: NetWorkInfoSearch
)
