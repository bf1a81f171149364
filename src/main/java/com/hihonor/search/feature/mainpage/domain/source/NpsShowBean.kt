/*
 * Holds mutable state pairing a show flag and a feed total with an optional NpsBean; absent JSON
 * keys take the defaults true, 0 and null.
 */
package com.hihonor.search.feature.mainpage.domain.source

import com.hihonor.search.business.nps.NpsBean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NpsShowBean(var showTag: Boolean = true, var totalFeeds: Int = 0, var npsBean: NpsBean? = null)
