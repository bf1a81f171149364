/*
 * Event subclass with no payload, constructed with code 1002.
 */
package com.hihonor.feed.videoplay.event

import com.hihonor.feed.videoplay.utils.event.Event

class ActionRenderStart : Event(1002)
