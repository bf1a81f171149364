/*
 * Event subclass with no payload, constructed with code 1004.
 */
package com.hihonor.feed.videoplay.event

import com.hihonor.feed.videoplay.utils.event.Event

class ActionPaused : Event(1004)
