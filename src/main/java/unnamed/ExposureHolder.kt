package unnamed

import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper

/** A card strategy's slot for the list's exposure helper (null until the fragment hands it in). */
class ExposureHolder {
    @JvmField
    var helper: RecyclerViewExposureHelper? = null
}
