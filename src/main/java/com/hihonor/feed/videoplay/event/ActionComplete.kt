/*
 * Event subclass with no payload, constructed with code 1014.
 */
package com.hihonor.feed.videoplay.event

import com.hihonor.feed.videoplay.utils.event.Event

class ActionComplete : Event(1014)
