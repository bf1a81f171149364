package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * ResultViewModel2.sendAdCardIntent's job while the Google ad SDK is not yet started ("sendAdCardIntent
 * initGoogleSDK"): starts it through GoogleAdManager.init and sends [intent] once its init-end callback runs.
 * Used by that caller (the 15:20 task-class form; the trailing continuation is unused). InitAdSdkTask, the
 * name the decompiled call gives, is the other ad SDK's start (HonorAdSdk) and takes a context only.
 */
class GoogleSdkInitTask(
    private val viewModel: ResultViewModel2,
    private val intent: AdCardIntent,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        GoogleAdManager.init(AppContextHolder2.getAppContext()) {
            viewModel.sendIntent(intent)
            kotlin.Unit
        }
    }
}
