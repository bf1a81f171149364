/*
 * Emits one recommendation message, which may be null, into the view model's msgFlow; emit must be
 * called from a coroutine.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoMsg
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoViewModel

class RecoMessageEmitter(
    private val stateHolder: AppRecoViewModel,
    private val recoMsg: AppRecoMsg?,
) {
    suspend fun emit() {
        stateHolder.msgFlow.emit(recoMsg)
    }
}
