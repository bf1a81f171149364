package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A page's load state (ResultFeedsFragment, ResultGameTagFragment observe loadState), a tapped-again tab and the kinds of load that a floor
 * asks to run again (AdLoadViewModel.checkReload(AD_LOAD)).
 */
class LoadViewModel : ViewModel() {
    val loadState = MutableLiveData<Any?>()

    /** The page's tab was tapped again (ResultGameTagFragment scrolls back to the top). */
    val reclickEvent = MutableLiveData<Any?>()

    /** A repeated tap was taken back (ResultGameTagFragment checks its exposure again). */
    val clearReclickEvent = MutableLiveData<Any?>()

    companion object {
        /** The home ad floor's load. */
        const val AD_LOAD = "ad_load"
    }
}
