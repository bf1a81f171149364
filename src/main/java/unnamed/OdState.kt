package unnamed

/**
 * The advertising id that an OdManager keeps: the last id a refresh got, kept when a refresh fails.
 */
class OdState {
    @JvmField
    val idInfo: IdInfo = IdInfo()

    @Synchronized
    fun setOaidAndLimit(id: String, limitTracking: Boolean) {
        idInfo.id = id
        idInfo.limitTracking = limitTracking
    }
}
