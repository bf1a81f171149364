/*
 * Builds the next CombinedState from the previous one. It awaits the previous mapper's page, falls
 * back to the previous page result when the new page is empty or has no key, and seeds a new
 * Mapper with the handler's result or the repository fallback. The old mapper's job and the old
 * state's job are cancelled before the new state is returned with a fresh job.
 */
package unnamed

class PagingCombiner(private val repository: Repository) {
    suspend operator fun invoke(
        state: CombinedState?,
        forceRefresh: Boolean,
    ): CombinedState {
        val pageRequest = state?.mapper?.requestHandler
        val requestHandler = repository.createHandler(pageRequest)

        // With no previous state the page is null, no request is handled and the fallback seeds
        // the mapper.
        var page = state?.mapper?.awaitPage()
        // Fall back to the previous page when the loaded one has no items
        if (page?.items.isNullOrEmpty() && state != null) {
            val cached = state.pageResult
            if (cached?.items?.isNotEmpty() == true) page = cached
        }
        // Fall back to the previous page when only it carries a key
        if (page?.key == null && state?.pageResult?.key != null) page = state.pageResult

        val pairResult = page?.let { requestHandler.handleRequest(it) }
        val newInitialValue = pairResult ?: repository.fallback

        // Cancelling after awaitPage means the old mapper's page is read before its job is
        // cancelled.
        state?.mapper?.job?.cancel()
        state?.job?.cancel()

        return CombinedState(
            mapper = Mapper(
                initialValue = newInitialValue,
                requestHandler = requestHandler,
                loadState = repository.loadState,
                holderFlow = repository.holder.flow,
                forceRefresh = forceRefresh,
                page = page,
                scope = repository.configuredScope
            ),
            pageResult = page,
            job = NetworkUtils2.createJob()
        )
    }
}
