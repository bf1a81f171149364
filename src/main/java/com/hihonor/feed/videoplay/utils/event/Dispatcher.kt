/*
 * Delivers Event objects to registered EventListener instances on the thread of one Looper.
 * dispatchEvent delivers at once on that thread; from any other thread it queues a message through
 * the weakly held handler H. Once every listener has seen a pooled event that names this
 * dispatcher, the event goes back to Pool. obtain hands out events already bound to this
 * dispatcher, so Event.dispatch() routes back here.
 */
package com.hihonor.feed.videoplay.utils.event

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.hihonor.feed.videoplay.utils.EngineUtil
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

class Dispatcher(looper: Looper) {
    /**
     * Copy-on-write list: onEvent callbacks may add or remove listeners while dispatch iterates a
     * snapshot, without a ConcurrentModificationException.
     */
    private val mListeners = CopyOnWriteArrayList<EventListener>()

    /**
     * Holds the dispatcher weakly so that queued messages do not keep it alive.
     */
    @NBSInstrumented
    class H(looper: Looper, dispatcher: Dispatcher) : Handler(looper) {
        private val mRef: WeakReference<Dispatcher>
        override fun handleMessage(msg: Message) {
            // If the dispatcher has been garbage collected, queued events are dropped without
            // delivery.
            val dispatcher = mRef.get() ?: return
            if (msg.what == 0) {
                // Only what == 0 is handled, matching the message built in dispatchEvent.
                dispatcher.dispatch(msg.obj as Event)
            }
        }

        init {
            mRef = WeakReference(dispatcher)
        }
    }

    private val mHandler: H = H(looper, this)
    private fun dispatch(event: Event) {
        for (listener in mListeners) {
            listener.onEvent(event)
        }
        // Runs after all listeners, and only for this dispatcher's events; listeners must not keep
        // the event, since release recycles it and clears its owner and dispatcher.
        if (event.dispatcher() == this && EngineUtil.EVENT_POOL_ENABLE) {
            Pool.release(event)
        }
    }

    fun dispatchEvent(event: Event) {
        // Listeners therefore always run on the looper's thread; a call made on that thread
        // delivers synchronously before returning.
        if (Thread.currentThread() !== mHandler.looper.thread) {
            mHandler.obtainMessage(0, event).sendToTarget()
        } else {
            dispatch(event)
        }
    }

    fun release() {
        // Posted so it runs on the looper thread after messages queued ahead of it; anything
        // queued later is removed and listeners are cleared.
        mHandler.post {
            mHandler.removeCallbacksAndMessages(null)
            mListeners.clear()
        }
    }

    fun <T : Event> obtain(clazz: Class<T>, owner: Any?): T? {
        val t: T? = if (EngineUtil.EVENT_POOL_ENABLE) {
            Pool.acquire(clazz)
        } else {
            Factory.create(clazz)
        }
        // Binds the owner and this dispatcher; the result is null when neither the pool nor
        // Factory produced an instance.
        return clazz.cast(t?.owner(owner)?.dispatcher(this))
    }

    fun addEventListener(listener: EventListener) {
        // addIfAbsent stops a listener from being registered, and called per event, twice.
        mListeners.addIfAbsent(listener)
    }

    fun removeEventListener(listener: EventListener?) {
        if (listener != null) {
            mListeners.remove(listener)
        }
    }

    fun removeAllEventListener() {
        mListeners.clear()
    }
}
