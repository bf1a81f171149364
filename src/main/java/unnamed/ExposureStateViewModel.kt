package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The home page's exposure state, shared by the activity's pages: [visible] turns true when the
 * app suggestions are shown (TaggedObserver), [exposureScene] names a scene whose exposure the home
 * page checks again with the changed heights, [layoutChanged] tells that item positions moved after
 * a span change.
 */
class ExposureStateViewModel : ViewModel() {
    val visible = MutableLiveData<Boolean>()
    val exposureScene = MutableLiveData<String?>()
    val layoutChanged = MutableLiveData<Boolean>()
}
