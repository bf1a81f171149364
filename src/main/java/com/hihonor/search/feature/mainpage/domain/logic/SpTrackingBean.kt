/*
 * Holds a mutable list of TrackingBean entries, which defaults to an empty LinkedList.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.squareup.moshi.JsonClass

import java.util.LinkedList

@JsonClass(generateAdapter = true)
data class SpTrackingBean constructor(val beans: MutableList<TrackingBean> = LinkedList())
