/*
 * Declares the JSON-mapped view model that ViewInfoJsonAdapter reads and writes, holding a
 * recursive items list of child ViewInfo objects and two TrackInfo payloads.
 */
package com.hihonor.search.feature.mainpage.presentation.base

import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo
import com.squareup.moshi.JsonClass
import unnamed.FeedItem

/**
 * Every parameter has a default, which the adapter's reflective constructor applies to any absent
 * key; title, icon, jumps, items, isFallback and requestId are var and can change after parsing.
 */
@JsonClass(generateAdapter = true)
open class ViewInfo(
    val style: String? = null,
    val id: String? = null,
    var title: String? = null,
    var icon: String? = null,
    val desc: String? = null,
    val img: String? = null,
    val type: String? = null,
    var jumps: List<LinkInfo> = emptyList(),
    val exposeTrackInfo: TrackInfo? = TrackInfo(),
    val clickTrackInfo: TrackInfo? = TrackInfo(),
    var items: List<ViewInfo> = emptyList(),
    val param: String? = null,
    val param2: String? = null,
    val param3: String? = null,
    val param4: String? = null,
    val param5: String? = null,
    val param6: String? = null,
    val param7: String? = null,
    val param8: String? = null,
    val ext: Any? = null,
    val ext2: Any? = null,
    var isFallback: Boolean? = null,
    var requestId: String? = null,
) : FeedItem
