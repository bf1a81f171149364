package unnamed

import android.graphics.Rect

/**
 * One tag that TagsView draws, as the accessibility helper sees it: its id (1-based, in tag order),
 * its bounds in the view and its text.
 */
class VirtualView(
    @JvmField val id: Int,
    @JvmField val bounds: Rect,
    @JvmField val text: String,
)
