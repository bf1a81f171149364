package com.hihonor.search.widget.exposure

import android.graphics.Rect

/**
 * 缓存View的可见区域
 */
data class SavedExposureRect(
    /**
     * 可见区域
     */
    var visibleRect: Rect? = null,

    /**
     * 被遮盖区域
     */
    var coverRect: Rect? = null,
)
