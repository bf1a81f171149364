/*
 * Serializable base for user actions: an item id plus an action type that defaults to 1.
 */
package com.hihonor.feed.ui.mixvideo.data

import com.hihonor.feed.net.model.InfoIdJson

import java.io.Serializable

internal open class UserAction : Serializable {

    var infoIdJson: InfoIdJson? = null

    var actionType: Int = 1
}
