/*
 * Event subclass with no payload, constructed with code 1006.
 */
package com.hihonor.feed.videoplay.event

import com.hihonor.feed.videoplay.utils.event.Event

class ActionRelease : Event(1006)
