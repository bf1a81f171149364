package unnamed

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.delayedStyleUpdate(repository: SettingCardAdapter, callback: SettingItemRenewBinding) {
    // Waits 300 ms before switching to the main thread to apply styles.
    delay(300)
    withContext(Dispatchers.Main, block = updateStyles(repository, callback))
}

/** The item's loading indicator gives way to its arrow again (the click showed the one in place of the other). */
private fun updateStyles(repository: SettingCardAdapter, callback: SettingItemRenewBinding): suspend CoroutineScope.() -> Unit = {
    callback.progressBar.visibility = View.GONE
    callback.arrow.visibility = View.VISIBLE
}

/** The block the settings card's click launches (adapter, the item's binding, no completion). */
class DelayedStyleUpdate(
    private val repository: SettingCardAdapter,
    private val callback: SettingItemRenewBinding,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.delayedStyleUpdate(repository, callback)
}
