/*
 * Extends the base user action with a share count kept as text.
 */
package com.hihonor.feed.ui.mixvideo.data

internal class ShareAction : UserAction() {
    var shareNumber: String? = null
}
