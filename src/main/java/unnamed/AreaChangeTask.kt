package unnamed

import com.hihonor.search.utils.LogUtils

/**
 * Run by the area service once it has refreshed the area: makes the new region and country
 * AreaControl's current ones and tells every area listener (GRS, config, home page) the change.
 */
class AreaChangeTask(
    private val newRegion: String,
    private val newCountry: String,
    private val oldRegion: String,
    private val oldCountry: String
) : () -> Unit {
    override fun invoke() {
        AreaControl.regionCode = newRegion
        AreaControl.countryCode = newCountry
        LogUtils.i("AreaControl", "area $oldRegion/$oldCountry -> $newRegion/$newCountry")
        for (listener in AreaControl.listeners) {
            (listener as AreaChangeListener).onAreaChanged(oldCountry, oldRegion, newCountry, newRegion)
        }
    }
}
