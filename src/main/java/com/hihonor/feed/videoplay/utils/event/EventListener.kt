/*
 * Single callback through which Dispatcher hands each event to every listener.
 */
package com.hihonor.feed.videoplay.utils.event

interface EventListener {
    fun onEvent(event: Event)
}
