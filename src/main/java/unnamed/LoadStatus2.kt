package unnamed

/**
 * What the load-more footer (ResultsFragment) shows; LoadStateAdapter's bind switches on the
 * ordinal: LOADING the spinner, NOT_LOADING nothing, ERROR the retry text, EMPTY the no-result
 * view, NO_MORE the end text, NO_NETWORK the disconnected view.
 */
enum class LoadStatus2 {
    LOADING,
    NOT_LOADING,
    ERROR,
    EMPTY,
    NO_MORE,
    NO_NETWORK;

    fun isError(): Boolean = this == ERROR
}
