package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * The second-recommendation block of a hot search / result response: the modules (moduleCode
 * "hotApp", "hotGame" ...) that its callers pick by code.
 */
@JsonClass(generateAdapter = true)
data class SecondRec(
    val moduleList: List<SecondRecModule>? = null,
)
