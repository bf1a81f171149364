package unnamed

/**
 * Process-wide flags set once the user has accepted the privacy agreement: the home page's
 * searches, jumps and animations run only while they are set.
 */
object AnimFeatureFlags {
    @JvmField
    @Volatile
    var enabled = false

    @JvmField
    @Volatile
    var agreed = false

    @JvmStatic
    fun enable(value: Boolean) {
        enabled = value
        agreed = value
    }
}
