package unnamed

/**
 * Whether the AI result page may render answer updates: startSearch turns it off while a new search
 * starts, the page's reset turns it back on.
 */
object ResultRenderFlag {
    @JvmStatic
    var renderEnabled = true

    /** Puts the flag back to its start value. */
    @JvmStatic
    fun reset() {
        renderEnabled = true
    }
}
