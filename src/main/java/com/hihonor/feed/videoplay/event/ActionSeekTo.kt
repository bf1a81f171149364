/*
 * Event holding a boolean seek result: init sets it and returns this, and recycle restores true.
 */
package com.hihonor.feed.videoplay.event

import com.hihonor.feed.videoplay.utils.event.Event

class ActionSeekTo : Event(1008) {
    private var seekResult = true

    fun init(result: Boolean): ActionSeekTo {
        seekResult = result
        return this
    }

    override fun recycle() {
        super.recycle()
        seekResult = true
    }
}
