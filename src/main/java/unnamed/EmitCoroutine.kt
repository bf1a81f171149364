/*
 * Suspends until viewModel's resultFlow accepts value, handing it to that flow's collectors.
 */
package unnamed

internal class EmitCoroutine(
    private val viewModel: ResultViewModel,
    private val value: TimedValue,
) {
    suspend fun run(): Unit {
        viewModel.resultFlow.emit(value)
    }
}
