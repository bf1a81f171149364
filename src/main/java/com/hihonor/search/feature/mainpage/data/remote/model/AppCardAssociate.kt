package com.hihonor.search.feature.mainpage.data.remote.model

import unnamed.zf2

/**
 * Every property has a default, so a JSON object without serviceInfo still builds an instance with
 * null.
 */
@zf2(generateAdapter = true)
data class AppCardAssociate(
    val serviceInfo: ServiceInfoAssociate? = null
)
