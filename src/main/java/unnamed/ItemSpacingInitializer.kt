package unnamed

/**
 * A hot-list row's spacing in pixels (written from HotSearchViewHolder3's lazy itemSpacingLazy,
 * read through getItemSpacingPx as the download button's minimum height): [dp] of the holder's
 * screen density.
 */
class ItemSpacingInitializer(
    private val holder: HotSearchViewHolder3,
    private val dp: Int,
) : () -> Int {
    override fun invoke(): Int = ScreenUtils.dp2px(holder.context, dp)
}
