/*
 * Event subclass with no payload, constructed with code 1012.
 */
package com.hihonor.feed.videoplay.event

import com.hihonor.feed.videoplay.utils.event.Event

class ActionBufferStart : Event(1012)
