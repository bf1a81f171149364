package unnamed

import androidx.lifecycle.Observer
import com.hihonor.search.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

/**
 * App-wide event channels by type and key (UserActionCacheManager's clear-cache event), over the
 * app's LiveEventBus.
 */
object AppEventBus {

    fun <T> get(type: Class<T>, key: String): Channel<T> = Channel(LiveEventBus.get(key, type))

    class Channel<T>(private val observable: Observable<T>) {

        fun post(value: T) {
            observable.post(value)
        }

        /**
         * Observes forever, and only once: registering the same observer again replaces the earlier
         * registration instead of adding a second one.
         */
        @Suppress("UNCHECKED_CAST")
        fun <V> observeForeverKeepSingle(observer: Observer<V>) {
            val o = observer as Observer<T>
            observable.removeObserver(o)
            observable.observeForever(o)
        }
    }
}
