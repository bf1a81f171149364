/*
 * Event subclass with no payload, constructed with code 1009.
 */
package com.hihonor.feed.videoplay.event

import com.hihonor.feed.videoplay.utils.event.Event

class ActionPrepared : Event(1009)
