/*
 * Collects the adapter's page-listener messages with an AppRecoCollector; does nothing when the
 * listener is null.
 */
package unnamed

class ResultLoadCoroutine(private val adapter: TopAppCardDefStyleAdapter) {
    suspend operator fun invoke() {
        adapter.pageListener?.collectMessages(AppRecoCollector(adapter))
    }
}
