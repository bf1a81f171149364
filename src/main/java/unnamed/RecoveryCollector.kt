package unnamed

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.game.ResultGameTagFragment

/**
 * Gives a recreated game tag list back its data: the paging data the fragment still holds
 * (secRecFlow, cleared in onDestroyView only when the fragment's view goes for good) is submitted
 * to the new view's adapter. Used by ResultGameTagFragment, its only caller.
 */
class RecoveryCollector(private val fragment: ResultGameTagFragment) {

    suspend fun collect() {
        fragment.secRecFlow?.let { fragment.getAdapter().submitData(it) }
    }
}
