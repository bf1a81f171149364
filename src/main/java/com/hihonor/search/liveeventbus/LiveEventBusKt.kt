/*
 * Turns a LiveEventBus key into a cold Flow: each collector registers its own forever observer
 * that forwards every posted value, and closing the flow removes that observer.
 */
package com.hihonor.search.liveeventbus

import androidx.lifecycle.Observer
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

/**
 * LiveEventBus Flow方法
 * @param intent 主题
 */
fun <T> createEventBusFlow(intent: String) = callbackFlow {
    val observer = Observer<Any> { value ->
        trySend(value as T)
    }
    val liveData = LiveEventBus.get<Any>(intent)
    liveData.observeForever(observer)
    awaitClose {
        LogUtils.i("LiveEventBusCore", "LiveEventBus removeObserver $intent")
        liveData.removeObserver(observer)
    }
}
