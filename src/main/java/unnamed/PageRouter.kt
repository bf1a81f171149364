package unnamed

/**
 * Page jump state of the home page: HomeActivity sets jumpFlag when it leaves the page (pause, new
 * intent), so the next page knows it was reached by a jump.
 */
object PageRouter {
    class Flags {
        @Volatile
        @JvmField
        var jumpFlag = false
    }

    private val flags = Flags()

    @JvmStatic
    fun flags(): Flags = flags
}
