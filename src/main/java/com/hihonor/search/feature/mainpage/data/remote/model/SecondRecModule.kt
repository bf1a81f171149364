package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * The second recommendation module of a hot search entry: the module and template codes that
 * SecondRecModuleJsonAdapter reads and writes.
 */
@JsonClass(generateAdapter = true)
data class SecondRecModule(
    val moduleCode: String? = null,
    val templateCode: String? = null,
)
