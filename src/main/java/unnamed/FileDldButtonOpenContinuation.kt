package unnamed

import com.hihonor.search.feature.web.presentation.view.FileDldButton
import com.hihonor.search.filedld.entity.Success
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The web file button's tap on a finished download (ClickHandler9): the button then reads
 * "install" for an APK and "open" for any other file (FileDldButton.dldState), so an APK is handed
 * to the installer and any other file is opened by type.
 */
class FileDldButtonOpenContinuation(
    private val state: Success,
    private val button: FileDldButton,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.isApk) {
            AppLog.installApk(button.context, state.filePath)
        } else {
            FileUtils3.openFile(button.context, state.filePath)
        }
    }
}
