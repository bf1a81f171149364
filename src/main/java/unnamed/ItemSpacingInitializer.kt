package unnamed

/**
 * A hot-list row's spacing in pixels (used by HotSearchViewHolder3's lazy itemSpacingLazy,
 * read through getItemSpacingPx as the download button's minimum height; HotSearchViewHolder
 * makes the same lazy): [dp] of the holder's screen density.
 */
class ItemSpacingInitializer(
    private val holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
    private val dp: Int,
) : () -> Int {
    override fun invoke(): Int = ScreenUtils.dp2px(holder.itemView.context, dp)
}
