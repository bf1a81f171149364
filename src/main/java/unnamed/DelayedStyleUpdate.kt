package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.delayedStyleUpdate(repository: SettingCardAdapter, callback: SettingItemRenewBinding) {
    // Waits 300 ms before switching to the main thread to apply styles.
    delay(300)
    withContext(Dispatchers.Main, block = updateStyles(repository, callback))
}
