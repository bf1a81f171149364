package unnamed

import com.hihonor.search.feature.common.data.UserSwitch
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The cross AI switch save that CrossAiSwitchManager.saveSwitchesAsync starts on the IO dispatcher:
 * reports the user's switch that is not uploaded yet (CrossSwitchUpload). The trailing
 * continuation is the one the Java caller passes; it is not used.
 */
class SaveSwitchesTask(
    private val userId: String?,
    private val switchList: List<UserSwitch>?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CrossSwitchUpload(userId, switchList).upload()
    }
}
