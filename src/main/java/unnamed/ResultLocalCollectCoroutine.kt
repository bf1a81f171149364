/*
 * Suspends while the fragment's resultFlow is collected into a ResultLocalEmitter bound to it.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultLocalFragment

internal suspend fun ResultLocalFragment.collectResultLocal() {
    val collector = ResultLocalEmitter(this@collectResultLocal, 0)
    resultLocalViewModel.resultFlow.collect(collector)
}
