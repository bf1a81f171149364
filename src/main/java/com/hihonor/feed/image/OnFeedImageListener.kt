package com.hihonor.feed.image

import android.graphics.drawable.Drawable

/** What a feed image request does when the image is shown or fails (the failure text). */
class OnFeedImageListener {

    var onSuccessAction: ((Drawable) -> Unit)? = null

    var onFailAction: ((String) -> Unit)? = null

    fun onSuccess(action: (Drawable) -> Unit) {
        onSuccessAction = action
    }

    fun onFail(action: (String) -> Unit) {
        onFailAction = action
    }
}
