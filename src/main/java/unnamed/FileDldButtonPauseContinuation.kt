package unnamed

import com.hihonor.search.feature.web.presentation.view.FileDldButton
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The web file button's tap on a pausable state (ClickHandler9): pauses the button's task. */
class FileDldButtonPauseContinuation(
    private val button: FileDldButton,
    private val taskId: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        button.dldHelper.helper.pauseDownload(taskId)
    }
}
