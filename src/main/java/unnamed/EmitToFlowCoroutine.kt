/*
 * Forwards one SealInput into sealInputFlow, suspending until the emit completes.
 */
package unnamed

suspend fun emitToFlow(repository: ResultViewModel, input: SealInput) {
    repository.sealInputFlow.emit(input)
}
