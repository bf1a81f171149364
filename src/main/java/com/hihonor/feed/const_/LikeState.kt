/*
 * String states for a user's like or dislike of an item.
 */
package com.hihonor.feed.const_

object LikeState {
    /**
     * 点赞
     */
    const val STATE_LIKE = "state_like"

    /**
     * 点踩
     */
    const val STATE_DISLIKE = "state_dislike"
}
