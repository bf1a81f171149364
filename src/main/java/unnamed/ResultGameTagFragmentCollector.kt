/*
 * Submits secRecFlow to the adapter when it is set and clears the loading flag. It then logs and
 * updates the game tag flag for each adapter load state; collectLatest drops unfinished work for
 * an older state.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.game.ResultGameTagFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun ResultGameTagFragment.collectGameTags(
    mTagType: Int,
    tagParams: GameTagParams,
    tagState: GameTagState
) {
    secRecFlow?.let { adapter.submitData(lifecycle, it) }

    resultViewModel.isLoading.value = false
    adapter.loadStateFlow.collectLatest {
        GameTabInspectCenter.logGameFlag()
        GameTabInspectCenter.logGameView(mTagType)
        GameTabInspectCenter.updateGameFlag(this@collectGameTags, it, tagParams, tagState)
    }
}
