package unnamed

import java.io.Closeable

/**
 * Holds the store that the current search's local data is read from; it is closed under the holder's lock,
 * errors ignored, when the association page resets the search (LockViewModel) and when the home page stops
 * (HomeActivity.onStop).
 */
class LocalStoreHolder {
    @Volatile
    var store: Closeable? = null

    companion object {
        @JvmStatic
        val instance: LocalStoreHolder = LocalStoreHolder()
    }
}
