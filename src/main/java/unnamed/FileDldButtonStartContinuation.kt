package unnamed

import com.hihonor.search.feature.web.presentation.view.FileDldButton
import com.hihonor.search.utils.LogUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The web file button's tap on a downloadable state (ClickHandler9): starts (or resumes) the
 * download of the button's url through the button's download helper. The tap already checked that
 * the network is connected, so the download is not held back for Wi-Fi.
 */
class FileDldButtonStartContinuation(
    private val button: FileDldButton,
    private val taskId: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val started = button.dldHelper.helper.startDownload(button.dldUrl, false)
        LogUtils.i("FileDldButton", "startDownload taskId=$taskId started=$started")
    }
}
