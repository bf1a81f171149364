package unnamed

/**
 * The online search's result as a change of the result page's state (MainPageReducer's success; used by
 * SearchStateCollector kind 3, which builds it from ResultViewModel2.handleOnlineData's floor types and the
 * online model's top card, and MainPageReducer, which reads [floorTypes] and [payload]).
 */
data class OnlineResult(
    @JvmField val floorTypes: List<Int>,
    @JvmField val payload: TopCardData?,
) : MainPageReducer()
