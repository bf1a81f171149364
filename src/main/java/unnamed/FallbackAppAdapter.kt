package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper

/**
 * The app tab's fallback list (ResultAppTagFragment.appViewModel): the apps shown in place of an
 * empty result and the page's exposure helper; the tab reports its first item's request when a new
 * query drops it.
 */
class FallbackAppAdapter {
    var exposureHelper: RecyclerViewExposureHelper? = null

    val items = ArrayList<ItemInfo>()

    fun onDestroy() {
        items.clear()
        exposureHelper = null
    }
}
