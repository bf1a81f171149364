/*
 * Event subclass with no payload, constructed with code 1005.
 */
package com.hihonor.feed.videoplay.event

import com.hihonor.feed.videoplay.utils.event.Event

class ActionStopped : Event(1005)
