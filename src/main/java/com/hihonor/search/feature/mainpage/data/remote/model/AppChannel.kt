/*
 * Holds one app channel entry with four non-null strings; @Keep keeps the class through shrinking.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AppChannel(
    var appName: String,
    var channelId: String,
    var id: String,
    var packageName: String,
)
