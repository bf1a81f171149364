package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sets liveData's value on the main thread and returns once it is set, so observers have seen it
 * before the calling coroutine goes on (AisoResultViewModel's search states).
 */
suspend fun <T> setValueAwait(liveData: MutableLiveData<T>, value: T) {
    withContext(Dispatchers.Main) {
        liveData.value = value
    }
}
