/*
 * Starts one GoogleAdLoader per name in the given scope, all sharing keyword, slots, title and
 * count, and waits for every job.
 */
package unnamed

class AppCardBatchLoader(
    private val names: List<String>,
    private val results: MutableList<Any?>,
    private val keyword: String,
    private val slots: List<Any?>,
    private val title: String,
    private val count: Int
) {
    suspend fun load(scope: TaskScope): Boolean {
        val jobs = names.map { name ->
            CoroutineLauncher.startAsync(scope, null, GoogleAdLoader(name, keyword, slots, title, count, null))
        }
        val loadedApps = AwaitHelpers.awaitEach(jobs)
        // Returns addAll's result, false when nothing was added.
        return results.addAll(loadedApps)
    }
}
