package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * The second recommendation block of a hot search or result response: its modules, which the
 * callers look up by moduleCode ("hotApp", "hotGame" ...).
 */
@JsonClass(generateAdapter = true)
data class SecondRec(
    val moduleList: List<SecondRecModule>? = null,
)
