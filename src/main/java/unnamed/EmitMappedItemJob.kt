/*
 * Builds one page from the page data and head state, then emits it.
 */
package unnamed

suspend fun CacheViewModel.emitMappedItemJob(page: PageData, state: HeadState) {
    pageFlow.emit(CacheViewModel.buildPage(page, state))
}
