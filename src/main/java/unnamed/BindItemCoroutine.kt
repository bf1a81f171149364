/*
 * Passes the holder's item view, data and source to its click handling.
 */
package unnamed

suspend fun bindItem(vh: TopAppCardDefStyleViewHolder, data: AppData2, from: String) {
    vh.onItemClick(vh.itemView, data, false, from)
}
