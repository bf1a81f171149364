package unnamed

import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper

/**
 * A general-tab card strategy that reports exposure through the list's shared helper:
 * GeneralTabFragment hands the helper to every strategy that implements this.
 */
interface ExposureHelperSetter {
    fun setExposureHelper(helper: RecyclerViewExposureHelper?)
}
