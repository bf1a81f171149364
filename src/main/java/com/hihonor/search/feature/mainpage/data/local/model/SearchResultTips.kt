/*
 * Holds one mutable exposureStatus flag for search result tips.
 */
package com.hihonor.search.feature.mainpage.data.local.model

public data class SearchResultTips
    @JvmOverloads
    constructor(
        var exposureStatus: Boolean = false,
    )
