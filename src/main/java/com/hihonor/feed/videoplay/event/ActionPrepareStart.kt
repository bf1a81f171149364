/*
 * Event subclass with no payload, constructed with code 1011.
 */
package com.hihonor.feed.videoplay.event

import com.hihonor.feed.videoplay.utils.event.Event

class ActionPrepareStart : Event(1011)
