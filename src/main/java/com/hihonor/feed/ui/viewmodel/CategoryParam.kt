/*
 * Holds the options for one category load: refresh or load-more, tab, pull-down flag, call
 * position and location.
 */
package com.hihonor.feed.ui.viewmodel

import com.hihonor.feed.net.model.LocInfoJson
import com.hihonor.feed.track.TopTab

data class CategoryParam(
    val isAuto: Boolean = false,
    val isRefresh: Boolean,
    val topTab: TopTab?,
    val isPullDown: Boolean = false,
    val callPosition: String = "201",
    val locInfo: LocInfoJson? = null,
)
