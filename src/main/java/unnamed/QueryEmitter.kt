/*
 * Emits the query, which may be null, into the view model's flow and suspends for as long as that
 * emit suspends.
 */
package unnamed

class QueryEmitter(
    private val viewModel: ResultViewModel,
    private val query: String?,
) {
    suspend operator fun invoke() {
        viewModel.flow.emit(query)
    }
}
