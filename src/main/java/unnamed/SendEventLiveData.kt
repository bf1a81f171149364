package unnamed

import androidx.lifecycle.MutableLiveData

/** Live data that carries one-off events (a tapped hot search tag's index): sendEvent sets the value. */
class SendEventLiveData<T> : MutableLiveData<T>() {
    fun sendEvent(event: T) {
        value = event
    }
}
