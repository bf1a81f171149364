/*
 * Moshi model whose four fields are non-null, so decoding fails when any key is missing or null;
 * id, appName and packageName are var and can change after decoding.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelInfoData(
    var id: Int,
    var appName: String,
    var packageName: String,
    val channelId: String
)
