package unnamed

import java.io.Closeable

/**
 * Holds the store that the current search's local data is read from; the association page closes it
 * (under the holder's lock) when the search is reset.
 */
class LocalStoreHolder {
    @Volatile
    var store: Closeable? = null

    companion object {
        @JvmStatic
        val instance: LocalStoreHolder = LocalStoreHolder()
    }
}
