package unnamed

import androidx.lifecycle.Observer

/**
 * Lazily made LiveData observers, by kind, for pages that register one on a bus channel and remove
 * the same one later (ResultFragment's kind 24, its "hn_search_life_cycle_notice" observer). The
 * observer carries no page: it only takes the channel's events, so it does nothing with them.
 */
object LazyObservers {
    @JvmStatic
    fun <T> create(kind: Int): Lazy<Observer<T>> = lazy { Observer<T> { } }
}
