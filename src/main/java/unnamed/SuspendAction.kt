package unnamed

/**
 * The suspending action that the lifecycle-bound flow collection (the extension's observer,
 * `FlowExtKt$repeatOnLifecycle$3$1$1$1`) runs for each value of its flow.
 */
fun interface SuspendAction {
    suspend fun invoke(value: Any?)
}
