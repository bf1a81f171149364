package unnamed

/**
 * One load of a floor's view model (BaseViewModel3): the items its repository returned and the
 * arguments the load was started with (launchTask's args; null when a view model re-posts part of
 * a list). BaseViewModel3.fetchSuspend publishes it as the view model's state.
 */
class SearchRequestParams(
    @JvmField val items: List<*>,
    @JvmField val args: Array<out Any?>?
)
