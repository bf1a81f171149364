package unnamed

/**
 * 将 [source] 的接收者交给 [collector]，再收集 [source] 中的数据流
 *
 * @property collector 收集数据流
 * @property source 数据源
 */
class FlowSourceCollector(
    private val collector: FlowEventPresenter,
    private val source: FlowHolder,
) {

    suspend operator fun invoke() {
        // The receiver must be set before collecting, because emitted events may already need it.
        collector.receiver = source.receiver
        source.flow.collect(TaggedFlowCollector(collector, 2))
    }
}
