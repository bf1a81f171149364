/*
 * Carries an integer code plus its bound owner and Dispatcher, and records when dispatch() was
 * called. Setters return the event so calls chain, and dispatch() does nothing until a dispatcher
 * is set. recycle() clears all bindings so Pool can reuse the object.
 */
package com.hihonor.feed.videoplay.utils.event

import android.os.SystemClock

open class Event(private val code: Int) {
    private var dispatcher: Dispatcher? = null
    private var owner: Any? = null
    private var dispatchTime: Long = 0
    fun owner(owner: Any?): Event? {
        this.owner = owner
        return this
    }

    fun <T> cast(clazz: Class<T>): T {
        return clazz.cast(this)
    }

    /**
     * Class.cast throws ClassCastException when the owner has another type.
     */
    fun <T> owner(clazz: Class<T>): T {
        return clazz.cast(owner)
    }

    fun code(): Int {
        return code
    }

    fun dispatch() {
        dispatchTime = SystemClock.uptimeMillis()
        if (dispatcher != null) {
            dispatcher!!.dispatchEvent(this)
        }
    }

    fun dispatcher(dispatcher: Dispatcher?): Event? {
        this.dispatcher = dispatcher
        return this
    }

    fun dispatcher(): Dispatcher? {
        return dispatcher
    }

    fun dispatchTime(): Long {
        return dispatchTime
    }

    open fun recycle() {
        owner = null
        dispatcher = null
        dispatchTime = 0
    }

    /**
     * An event never given a dispatcher also counts as recycled.
     */
    val isRecycled: Boolean
        get() = dispatcher == null
}
