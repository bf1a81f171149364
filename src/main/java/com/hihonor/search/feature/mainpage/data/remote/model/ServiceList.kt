package com.hihonor.search.feature.mainpage.data.remote.model

import unnamed.zf2

/**
 * Every property defaults to null, so an absent JSON key and an explicit null both give null.
 */
@zf2(generateAdapter = true)
data class ServiceList(
    val sort: Int? = null,
    val businessId: String? = null,
    val appCard: AppCardAssociate? = null
)
