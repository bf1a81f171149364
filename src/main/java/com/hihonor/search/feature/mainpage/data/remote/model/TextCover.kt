/*
 * Holds a single nullable text field; a missing key decodes to null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextCover(val text: String?)
