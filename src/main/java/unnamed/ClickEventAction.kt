package unnamed

/**
 * Collects an aggregated-page app row's install-button clicks (the button's clickEventFlow emits
 * the click type of each click it handled itself) and reports each as the row's button click at
 * the position captured when the collector started.
 */
class ClickEventAction(
    private val holder: HotSearchViewHolder,
    private val position: Int,
) : suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) {
        val clickType = event as? String ?: return
        holder.reportHotSearchClick(holder.hotSearchInfo, position.toString(), clickType, holder.installButton)
    }
}
