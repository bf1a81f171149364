package com.hihonor.search.widget.exposure.model

/**
 * View的可见区域
 */
data class VisibleRange(
    val firstVisibleItemPosition: Int,
    val lastVisibleItemPosition: Int,
)
