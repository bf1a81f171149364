package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A page's load state (ResultFeedsFragment observes loadState) and the kinds of load that a floor
 * asks to run again (AdLoadViewModel.checkReload(AD_LOAD)). Written from its callers.
 */
class LoadViewModel : ViewModel() {
    val loadState = MutableLiveData<Any?>()

    companion object {
        /** The home ad floor's load. */
        const val AD_LOAD = "ad_load"
    }
}
