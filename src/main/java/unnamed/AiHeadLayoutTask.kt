package unnamed

/**
 * A head floor's task posted until after a layout pass (AiHeadObserver, its one caller): kind 1,
 * once the today weather card is measured, runs the floor's exposure check as the days card does
 * at once (AiHeadAdapter.startAdScroll).
 */
class AiHeadLayoutTask(private val host: AiHeadAdapter, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> host.startAdScroll()
        }
    }
}
