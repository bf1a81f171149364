package com.hihonor.search.liveeventbus

import com.hihonor.search.liveeventbus.core.LiveEvent
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.jeremyliao.liveeventbus.core.Observable

/**
 * Entry point for bus channels, each identified by a string key.
 */
object LiveEventBus {

    /**
     * Get an [Observable]
     *
     * @param key   key
     * @param type  type
     * @param T     type
     * @return [Observable]
     */
    fun <T> get(key: String, type: Class<T>): Observable<T> {
        return LiveEventBusCore.get().with(key, type)
    }

    /**
     * Get an [Observable]
     *
     * @param key key
     * @param T   type
     * @return [Observable]
     */
    operator fun <T> get(key: String): Observable<T> {
        return get(key, Any::class.java) as Observable<T>
    }

    /**
     * Get an [Observable]
     *
     * @param T         type
     * @param eventType event type
     * @return [Observable]
     */
    operator fun <T : LiveEvent?> get(eventType: Class<T>): Observable<T> {
        // The event class's fully qualified name is used as the channel key.
        return get<T>(eventType.name, eventType)
    }
}
