/*
 * Moshi model whose code, algoId and abTestResult are all nullable, so absent JSON keys decode to
 * null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AbResult(val code: String?, val algoId: String?, val abTestResult: String?)
