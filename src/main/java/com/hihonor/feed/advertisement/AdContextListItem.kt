/*
 * One feed entry's ad context, with every field nullable; only filterWordsClick can change, and it
 * records a feedback reason chosen later.
 */
package com.hihonor.feed.advertisement

import com.hihonor.feed.data.bean.FeedBack

data class AdContextListItem(
    val uniqueId: String?,
    val groupId: String?,
    val tag: String?,
    val source: String?,
    val label: String?,
    val tip: String?,
    var filterWordsClick: String? = null,
    val articleClass: String?,
    val filterWords: List<FeedBack>?
)
