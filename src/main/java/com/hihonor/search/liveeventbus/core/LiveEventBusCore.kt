package com.hihonor.search.liveeventbus.core

import com.jeremyliao.liveeventbus.core.LiveEventBusCore as LibraryBusCore

/**
 * The bus core: one channel per key. The channels and their delivery are the served live-event-bus
 * library's; this core hands each one on under the app's [Observable] type.
 */
class LiveEventBusCore private constructor() {

    private class Channel<T>(channel: com.jeremyliao.liveeventbus.core.Observable<T>) :
        Observable<T>, com.jeremyliao.liveeventbus.core.Observable<T> by channel

    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String): Observable<T> =
        Channel(LibraryBusCore.get().with(key, Any::class.java) as com.jeremyliao.liveeventbus.core.Observable<T>)

    fun setLifecycleObserverAlwaysActive(active: Boolean) {
        LibraryBusCore.get().config().lifecycleObserverAlwaysActive(active)
    }

    fun setAutoClear(clear: Boolean) {
        LibraryBusCore.get().config().autoClear(clear)
    }

    companion object {
        private val instance = LiveEventBusCore()

        @JvmStatic
        fun get(): LiveEventBusCore = instance
    }
}
