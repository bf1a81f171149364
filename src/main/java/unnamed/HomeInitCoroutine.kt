package unnamed

import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Runs on the main thread when the split-screen status notifier that HomeActivity registers
 * (registerSpiltInit, through HomeActivityLazyInit mode 3) reports: the home columns are laid out
 * again for the new split insets.
 */
class HomeInitCoroutine(private val activity: HomeActivity, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.initColumn()
    }
}
