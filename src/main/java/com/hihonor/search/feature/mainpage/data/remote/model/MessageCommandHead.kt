/*
 * Names a command by namespace and name; either may be missing and null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MessageCommandHead(
    val namespace: String? = null,
    val name: String? = null
)
