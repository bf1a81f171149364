/*
 * Callbacks through which an ad view reports dislike, ad-click and web-link events to its host,
 * which decides how to act on them.
 */
package com.hihonor.feed.widget.ad

import android.content.Intent
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.data.bean.MediaAdData

interface AdViewListener {
    fun onDislikeShow(data: MediaAdData?)
    fun onDislikeClick(data: MediaAdData?, dislikeContent: String?)
    fun onAdItemClick(data: InfoStream, isDownloadButton: Boolean)
    fun onWebUrlClick(intent: Intent, cls: Class<*>)
}
