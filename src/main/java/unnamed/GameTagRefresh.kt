/*
 * Makes the fragment's resultViewModel collect messages into a TaggedFlowCollector built with that
 * fragment and 10.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.game.ResultGameTagFragment

class GameTagRefresh(private val owner: ResultGameTagFragment) {

    suspend fun refresh() {
        val viewModel = owner.resultViewModel
        viewModel.collectMessages(TaggedFlowCollector(owner, 10))
    }
}
