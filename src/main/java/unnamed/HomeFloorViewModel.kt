package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The home floors' shared state: animEnd turns true when the page's re-entry animation ends. */
class HomeFloorViewModel : ViewModel() {
    val animEnd = MutableLiveData<Boolean>()
}
