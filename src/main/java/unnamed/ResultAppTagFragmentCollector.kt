/*
 * On each tagResultFlow value, logs and updates the inspect model's tag flag; collectLatest
 * cancels work still running for an older value.
 */
package unnamed

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.app.ResultAppTagFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun ResultAppTagFragment.collectResultAppTag() {
    resultViewModel.value.tagResultFlow.collectLatest {
        inspectModel.logTagFlag()
        inspectModel.logView()
        inspectModel.updateTagFlag(
            actionProvider,
            flagSet,
            listenerFull
        )
    }
}
