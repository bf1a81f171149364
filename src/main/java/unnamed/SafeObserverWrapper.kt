/*
 * Wraps an Observer so that one delivery can be dropped and exceptions from the wrapped observer
 * are logged instead of thrown. Equality and hash code follow the wrapped observer, so two
 * wrappers around the same observer match.
 */
package unnamed

import androidx.lifecycle.Observer
import com.hihonor.servicecore.utils.Logger

/**
 * Observer包装类：可跳过一次分发，并捕获onChanged中的异常
 */
class ObserverWrapper(val observer: Observer<Any?>) : Observer<Any?> {

    /**
     * Set to true to drop exactly the next value; it resets itself once that value is consumed.
     */
    var skipNext = false

    override fun onChanged(t: Any?) {
        if (skipNext) {
            skipNext = false
        } else {
            Logger.d("LiveEventBusCore", "message received: %s", t)
            try {
                observer.onChanged(t)
            } catch (e: ClassCastException) {
                Logger.w("LiveEventBusCore", "class cast error on message received: %s, error = %s", t, e)
            } catch (e: Exception) {
                Logger.w("LiveEventBusCore", "error on message received: %s, error = %s", t, e)
            }
        }
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as ObserverWrapper
        return observer == that.observer
    }

    override fun hashCode(): Int {
        return observer.hashCode()
    }
}
