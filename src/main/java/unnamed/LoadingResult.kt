package unnamed

/**
 * The online search has started, as a change of the result page's state (MainPageReducer's loading: the page
 * keeps showing [floorTypes] while it loads). Used by MainPageReducer, which reads [floorTypes].
 */
data class LoadingResult(@JvmField val floorTypes: List<Int>) : MainPageReducer()
