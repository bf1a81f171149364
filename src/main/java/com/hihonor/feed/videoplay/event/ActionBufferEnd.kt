/*
 * Event subclass with no payload, constructed with code 1013.
 */
package com.hihonor.feed.videoplay.event

import com.hihonor.feed.videoplay.utils.event.Event

class ActionBufferEnd : Event(1013)
