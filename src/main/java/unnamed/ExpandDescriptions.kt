package unnamed

import com.hihonor.search.R

/**
 * The content description of an expand/fold button, naming what a tap does: "collapse" while the
 * content is expanded, "expand" while it is folded (used by its callers, VisibleRectTask kind 3
 * and FeedClickListener kind 25, whose icons switch the same way; HotSearchFloorAdapter's button
 * reads these two strings likewise).
 */
object ExpandDescriptions {
    @JvmStatic
    fun getExpandDescription(expanded: Boolean): String =
        AppContextHolder2.getAppContext().getString(
            if (expanded) R.string.accessibility_content_collapse else R.string.accessibility_content_expand
        )
}
