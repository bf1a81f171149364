package unnamed

suspend fun emitTrue(viewModel: LockViewModel) {
    // Sends true to eventChannel2, suspending until the flow accepts it.
    viewModel.eventChannel2.emit(true)
}
