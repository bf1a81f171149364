package unnamed

/**
 * Whether the home page keeps its hot words when it resets on a hot launch. Off by default, so
 * HomeActivity clears the hot word floor's list unless a caller sets [keep].
 */
object HotWordConfig {
    @JvmField
    var keep: Boolean = false

    @JvmStatic
    fun isKeep(): Boolean = keep
}
