package unnamed

/**
 * Whether the result page's web views stay shown when the device is unlocked. Off by default, so
 * HomeActivity hides them unless a caller sets [keep].
 */
object WebViewState {
    @JvmField
    var keep: Boolean = false

    @JvmStatic
    fun isKeep(): Boolean = keep
}
