/*
 * Event carrying a Surface: init stores it and returns this for chaining, and recycle drops the
 * reference.
 */
package com.hihonor.feed.videoplay.event

import android.view.Surface
import com.hihonor.feed.videoplay.utils.event.Event

class ActionSetSurface : Event(1001) {
    var mSurface: Surface? = null

    fun init(surface: Surface): ActionSetSurface {
        mSurface = surface
        return this
    }

    override fun recycle() {
        super.recycle()
        mSurface = null
    }
}
