/*
 * Keeps one BoundedQueue of spare events per exact Event class; both methods are synchronized on
 * this object, so threads share the map under one lock.
 */
package com.hihonor.feed.videoplay.utils.event

import android.util.ArrayMap
import unnamed.BoundedQueue

object Pool {
    private val sPools: MutableMap<Class<out Event>, BoundedQueue> = ArrayMap()
    @Synchronized
    fun <T : Event> acquire(clazz: Class<T>): T? {
        var queue = sPools[clazz]
        if (queue == null) {
            queue = BoundedQueue(5)
            sPools[clazz] = queue
        }
        // When the queue yields nothing, a fresh instance comes from Factory.
        val event = queue.acquire() as Event?
        return if (event != null) clazz.cast(event) else Factory.create(clazz)
    }

    @Synchronized
    fun release(event: Event) {
        event.recycle()
        // Looked up by runtime class, so an event whose class was never acquired here is recycled
        // but not stored.
        val queue = sPools[event.javaClass]
        queue?.release(event)
    }
}
