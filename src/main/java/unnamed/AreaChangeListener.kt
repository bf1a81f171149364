package unnamed

/**
 * Told when the device's service area changes (AreaControl.addListener; the area task calls every
 * registered listener with the old and the new country and area).
 */
interface AreaChangeListener {
    fun onAreaChanged(oldCountry: String?, oldArea: String?, newCountry: String?, newArea: String?)
}
