/*
 * Event subclass with no payload, constructed with code 1015.
 */
package com.hihonor.feed.videoplay.event

import com.hihonor.feed.videoplay.utils.event.Event

class ActionSeek:Event(1015)
