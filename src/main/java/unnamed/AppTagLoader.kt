/*
 * Collects the fragment's recoViewModel messages through a TaggedFlowCollector bound to the
 * fragment.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.app.ResultAppTagFragment

suspend fun loadAppTags(fragment: ResultAppTagFragment) {
    fragment.recoViewModel.collectMessages(TaggedFlowCollector(fragment,9))
}
