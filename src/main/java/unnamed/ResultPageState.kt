package unnamed

/**
 * What a hidden new result page last showed with: the app suggestion setting and the screen size
 * recorded when HomeActivity shows it again, for the page's later layout checks.
 */
object ResultPageState {
    @JvmField
    var suggestConfig: Boolean? = null
    @JvmField
    var lastWidth = 0
    @JvmField
    var lastHeight = 0
}
