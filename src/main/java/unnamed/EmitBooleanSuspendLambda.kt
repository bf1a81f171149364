package unnamed

import kotlinx.coroutines.CoroutineScope

class EmitBooleanSuspendLambda(
    val viewModel: HistoryViewModel,
    val historyState: Boolean
) : suspend (CoroutineScope) -> Unit {
    // 将历史状态发送到事件流
    override suspend fun invoke(scope: CoroutineScope) {
        // emit suspends until every subscriber of dismissFlow has taken the value or it is
        // buffered.
        viewModel.dismissFlow.emit(historyState)
    }
}
