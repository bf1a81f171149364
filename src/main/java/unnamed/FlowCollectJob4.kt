package unnamed

/**
 * 将数据流收集到目标对象中
 * @param flow 数据流
 * @param target 接收数据的目标
 */
suspend fun collectFlow(flow: kotlinx.coroutines.flow.Flow<*>, target: VoiceControlImpl2) {
    // Wraps the flow with the argument 10 before handing values to the target.
    val transformed = WrappedFlow(flow, 10)
    val collector = TargetCollector(target)
    transformed.collect(collector)
}
