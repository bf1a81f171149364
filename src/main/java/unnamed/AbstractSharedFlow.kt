/*
 * Hands out reusable subscriber slots from an array that grows on demand, and keeps a count of
 * taken slots. allocateSlot and freeSlot change the array, slotCount and nextIndex only while
 * holding the lock on this object. Work that could call out, such as resuming continuations
 * returned by freeLocked or updating the subscription counter, happens after the lock is released.
 * The subscription counter is created lazily the first time it is read, and later allocate and
 * free calls each add 1 or -1 to it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot

internal abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    /**
     * Grows only by doubling and is never shrunk, so freed slots stay in place and are reused.
     */
    var slots: Array<S?>? = null
    var slotCount: Int = 0
    /**
     * Index where the next round-robin search starts; reset to 0 once no slot is taken.
     */
    var nextIndex: Int = 0
    private var _subscriptionCount: IntRingBuffer? = null

    abstract fun createSlot(): S

    abstract fun createSlotArray(): Array<S?>

    fun allocateSlot(): S {
        val s: S
        val subscriptions: IntRingBuffer?
        synchronized(this) {
            var s1 = slots
            if (s1 == null) {
                s1 = createSlotArray()
                slots = s1
            } else if (slotCount >= s1.size) {
                val copyOf = s1.copyOf(s1.size * 2)
                slots = copyOf
                s1 = copyOf
            }
            var nextIndex = this.nextIndex
            var slot: S?
            // Walk the slots round-robin, creating missing ones, until one can be taken
            do {
                // Starting at nextIndex and wrapping, e.g. index 3 of size 4 moves on to 0;
                // allocateLocked decides whether a slot is free to take.
                slot = s1[nextIndex]
                if (slot == null) {
                    slot = createSlot()
                    s1[nextIndex] = slot
                }
                nextIndex++
                if (nextIndex >= s1.size) {
                    nextIndex = 0
                }
            } while (!(slot as AbstractSharedFlowSlot<Any>).allocateLocked(this))
            s = slot as S
            this.nextIndex = nextIndex
            slotCount = slotCount + 1
            subscriptions = _subscriptionCount
        }
        // Updated outside the lock so the counter's own work never runs while this object is
        // locked.
        if (subscriptions != null) {
            subscriptions.addToLast(1)
        }
        return s
    }

    fun freeSlot(slot: S) {
        val subscriptions: IntRingBuffer?
        val fetchItems: Array<Continuation<Unit>?>
        synchronized(this) {
            val i = slotCount - 1
            slotCount = i
            subscriptions = _subscriptionCount
            if (i == 0) {
                nextIndex = 0
            }
            // freeLocked hands back continuations waiting on this slot; they are resumed below,
            // after the lock is released.
            fetchItems = (slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
        }
        fetchItems.forEach {
            it?.resume(Unit)
        }
        if (subscriptions != null) {
            subscriptions.addToLast(-1)
        }
    }

    val subscriptionCount: IntRingBuffer
        get() = synchronized(this) {
            val subscriptionCount2 = _subscriptionCount
            if (subscriptionCount2 != null) {
                subscriptionCount2
            } else {
                val subscriptionCount = IntRingBuffer(
                    1,
                    Int.MAX_VALUE,
                    BufferOverflow.DROP_OLDEST
                )
                // The new counter starts from the current slotCount, so subscribers already
                // present are reflected.
                subscriptionCount.reserve(slotCount)
                _subscriptionCount = subscriptionCount
                subscriptionCount
            }
        }
}
