/*
 * Event subclass with no payload, constructed with code 1003.
 */
package com.hihonor.feed.videoplay.event

import com.hihonor.feed.videoplay.utils.event.Event

class ActionPlaying : Event(1003)
