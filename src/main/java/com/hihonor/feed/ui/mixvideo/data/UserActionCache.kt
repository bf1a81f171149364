/*
 * Plain mutable holder pairing an item id with its like state, like count and share count.
 */
package com.hihonor.feed.ui.mixvideo.data

import com.hihonor.feed.net.model.InfoIdJson

class UserActionCache(
    var infoIdJson: InfoIdJson?,
    var isLike: Boolean,
    var likeNumber: String?,
    var shareNumber: String?
)
