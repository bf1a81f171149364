/*
 * Emits one Boolean into the input view model's event flow when run as a coroutine body. invoke
 * only forwards to emitFlag, which suspends until emit returns.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FlagEmitCoroutine(
    val source: SearchInputViewModel,
    val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /** SearchController.refreshViewModelData launches it in the view model's scope. */
    override suspend fun invoke(scope: CoroutineScope) = emitFlag()

    suspend fun emitFlag() {
        source.eventChannel.emit(enabled)
    }
}
