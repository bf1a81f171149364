package unnamed

/**
 * A load's state as a live data value (used by HotAggregatedFragment's observers): Loading
 * while the request runs, then Success with the loaded data or Error with the failure's message.
 */
sealed class DataState<out T>(val data: T?) {
    class Loading<T> : DataState<T>(null)

    class Success<T>(data: T) : DataState<T>(data)

    class Error<T>(val message: String?) : DataState<T>(null)
}
