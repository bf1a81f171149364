package unnamed

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * Sets a LiveData's value from any thread: directly on the main thread (observers see it at once),
 * posted to the main thread otherwise.
 */
fun <T> MutableLiveData<T>.set2(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        this.value = value
    } else {
        postValue(value)
    }
}
