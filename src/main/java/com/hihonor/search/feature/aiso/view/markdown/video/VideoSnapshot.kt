package com.hihonor.search.feature.aiso.view.markdown.video

import android.content.Context
import unnamed.AiVideoData
import unnamed.ViewHolderResult

/**
 * Binds [data] for a snapshot of [layout]'s video (MarkdownVideoLayout.captureSnapshot draws it into
 * a bitmap [width] pixels wide, since a plain draw leaves out the player's frames): the video
 * holder's view is the block's first child, or the block itself before a child is added; the
 * holder that the video manager attached keeps the data, so only the view is handed back.
 */
fun bindVideo(context: Context, layout: MarkdownVideoLayout, width: Int, data: AiVideoData): ViewHolderResult {
    val view = if (layout.childCount > 0) layout.getChildAt(0) else layout
    return ViewHolderResult(view)
}
