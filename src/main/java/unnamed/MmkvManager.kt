package unnamed

/**
 * The app's default MMKV store ("DefaultMMKV", where AreaControl reads the GPS country) and the
 * GPS country key the location helper writes.
 */
object MmkvManager {
    @JvmField
    val defaultStore: DefaultMmkvStore = DefaultMmkvStore()

    /** Stores the country code of the last location fix ("" when there is none or no consent). */
    @JvmStatic
    fun setKeyGpsCountry(country: String?) {
        defaultStore.putValue("key_gps_country", country ?: "")
    }

    /** The default store; [mmkv] is its MMKV instance. */
    class DefaultMmkvStore : MmkvStore(0) {
        val mmkv: Any? get() = store
    }
}
