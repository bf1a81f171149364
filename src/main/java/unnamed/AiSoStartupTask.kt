package unnamed

import com.hihonor.search.feature.resultpage.presentation.provider.general.AiSoProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AiSoStartupTask(private val provider: AiSoProvider) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // On foldable devices waits 100 ms before the soft keyboard is closed (empty reason).
        if (DeviceUtil2.isFoldable()) {
            delay(100L)
        }
        AppSearchHelper.closeKeyboard(provider.fragment.activity, ImeCloseParam(""))
    }
}
