package unnamed

/**
 * The home column's insets as HomeActivity.initColumn works them out: start and end are the split
 * inset plus the column padding, top is the split inset below the status bar, padding the column
 * padding alone (setParentViewCorner rounds the parent layout by it).
 */
data class PaddingInfo(
    @JvmField val start: Int,
    @JvmField val top: Int,
    @JvmField val end: Int,
    @JvmField val padding: Int
)
