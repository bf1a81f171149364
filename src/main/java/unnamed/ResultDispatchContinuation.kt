/*
 * Feeds the holder's view-model messages to a TaggedFlowCollector tagged 12.
 */
package unnamed

private suspend fun dispatchResults(holder: TopAppCardViewHolder2) {
    holder.viewModel.collectMessages(TaggedFlowCollector(holder, 12))
}
