/*
 * Suspends until the shared UiStateBus flow accepts the given state.
 */
package unnamed

internal class EmitStateCoroutine(
    private val state: UiState,
) {
    suspend fun run(): Unit {
        UiStateBus.flow.emit(state)
    }
}
