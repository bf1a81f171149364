package unnamed

/**
 * Stand-in for the query of the voice assistant's (com.hihonor.magicvoice, a device app that is
 * not present here) own AI search switch status, which the AI search settings page applies on
 * resume ("on" checks its switch). The assistant is not installed, so the status is unknown
 * (null) and the page keeps its stored value.
 */
object AppSearchQueryUtils {
    @JvmStatic
    fun getSettingStatus(): String? = null
}
