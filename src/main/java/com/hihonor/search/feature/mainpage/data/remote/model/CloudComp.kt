/*
 * Holds a pageId, an extJson string and a supportCloudCompVersion string, with a Moshi adapter
 * generated for it.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CloudComp(
    val pageId: String?="",
    val extJson: String?=null,
    val supportCloudCompVersion: String? = null
)
