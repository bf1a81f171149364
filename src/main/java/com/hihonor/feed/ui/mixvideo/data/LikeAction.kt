/*
 * Extends the base user action with a like flag and like-count text.
 */
package com.hihonor.feed.ui.mixvideo.data

internal class LikeAction : UserAction() {
    var isLike: Boolean = false
    var likeNumber: String? = null
}
