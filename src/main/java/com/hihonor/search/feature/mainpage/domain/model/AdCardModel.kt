package com.hihonor.search.feature.mainpage.domain.model

/**
 * The result page's ad card: its [title] (the search word it was loaded for), the loaded ads
 * ([items]; the page shows the card, floor 39, only when there are some) and its [position].
 */
data class AdCardModel(
    @JvmField val title: String,
    @JvmField val items: List<Any?>?,
    @JvmField val position: Int,
)
