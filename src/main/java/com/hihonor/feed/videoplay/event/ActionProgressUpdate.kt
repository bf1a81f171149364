/*
 * Event carrying an integer position: init sets it and returns this for chaining, and recycle
 * resets it to zero.
 */
package com.hihonor.feed.videoplay.event

import com.hihonor.feed.videoplay.utils.event.Event

class ActionProgressUpdate : Event(1010) {
    var currentPosition: Int = 0

    fun init(currentPosition: Int): ActionProgressUpdate {
        this.currentPosition = currentPosition
        return this
    }

    override fun recycle() {
        super.recycle()
        currentPosition = 0
    }
}
