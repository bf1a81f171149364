package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * The home page's error state (HomeActivity.stateController()): ObserverDispatcher kind 15 clears
 * it when the network comes back.
 */
class HomeStateController {
    val errorState = MutableLiveData(false)

    fun setErrorState(error: Boolean) {
        errorState.value = error
    }
}
