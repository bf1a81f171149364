package unnamed

import com.hihonor.search.feature.mainpage.domain.model.AdCardModel

/**
 * The result page's state: ResultViewModel2 starts from
 * `ResultState(false, false, false, emptyList(), null, null)` and reduces each intent into it through a
 * [Transformer] (MainPageReducer: loading / success / fail of the online search; ConsentAction: the ad card;
 * StateReducer: reset), and ResultFragmentCollector renders it (ResultFragment.updateFloorAdapters).
 *
 * - [isLoaded]: a search has finished (success or fail set it, loading clears it); only a loaded empty page
 *   shows the no-result tip.
 * - [isInitial]: the page was reset to its initial state (StateReducer's initial state sets it, its default
 *   clears it; the other reducers keep it).
 * - [isLoading]: a search is running (MainPageReducer's loading sets it, success/fail clear it).
 * - [floorIds]: the page's floor types in order (22 top card, 23/27 tag content, 39 ad card).
 * - [onlineData]: the online search's top card (floor 22's data).
 * - [adCardModel]: the ad card (floor 39's data).
 */
data class ResultState(
    @JvmField val isLoaded: Boolean,
    @JvmField val isInitial: Boolean,
    @JvmField val isLoading: Boolean,
    @JvmField val floorIds: List<Int>,
    @JvmField val onlineData: TopCardData?,
    @JvmField val adCardModel: AdCardModel?,
) {
    companion object {
        /**
         * The Java reducers' copy: every field but [isInitial] is passed; a set bit of [mask] keeps that field of
         * [state] (bit 0 isLoaded, 1 isInitial, 2 isLoading, 3 floorIds, 4 onlineData, 5 adCardModel), a clear bit
         * takes the argument, as Kotlin's copy with defaults. No caller passes isInitial: a clear bit 1 resets it
         * (StateReducer's default state, mask 61), a set bit keeps it.
         */
        @JvmStatic
        fun copy(
            state: ResultState,
            isLoaded: Boolean,
            isLoading: Boolean,
            floorIds: List<Int>?,
            onlineData: TopCardData?,
            adCardModel: AdCardModel?,
            mask: Int,
        ): ResultState = ResultState(
            if (mask and 1 != 0) state.isLoaded else isLoaded,
            mask and 2 != 0 && state.isInitial,
            if (mask and 4 != 0) state.isLoading else isLoading,
            if (mask and 8 != 0 || floorIds == null) state.floorIds else floorIds,
            if (mask and 16 != 0) state.onlineData else onlineData,
            if (mask and 32 != 0) state.adCardModel else adCardModel,
        )
    }
}
