package unnamed

import android.view.View
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Used by RecomBaseViewHolder's app-shop and game-center rows, which launch it in the holder's
 * own scope with the row's install button and the container that forwards its taps to the button:
 * for as long as the holder's scope lives it follows the button's states and keeps the container
 * enabled exactly when the button is (a reserved preorder disables the button, so taps on the wider
 * container stop too). A row without a button has nothing to follow. The trailing continuation
 * that the decompiled callers pass is unused.
 */
class AppShopButtonTask(
    private val button: AppInstallButton?,
    private val container: View?,
    @Suppress("UNUSED_PARAMETER") holder: RecomBaseViewHolder,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val button = button ?: return
        button.btnStateFlow.collect {
            container?.isEnabled = button.isEnabled
        }
    }
}

/** The game-center row's name for the same job. */
typealias GameCenterButtonTask = AppShopButtonTask
