/*
 * Error event holding a PlayerException: init stores it and returns this, and recycle clears it.
 */
package com.hihonor.feed.videoplay.event

import com.hihonor.feed.videoplay.utils.event.Event

class ActionError : Event(1007) {
    var e: PlayerException? = null

    fun init(error: PlayerException): ActionError {
        e = error
        return this
    }

    override fun recycle() {
        super.recycle()
        e = null
    }
}
