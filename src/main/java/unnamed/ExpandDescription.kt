package unnamed

import com.hihonor.search.R

/**
 * The spoken description of an expand/collapse icon for its state: an expanded list offers to
 * collapse, a collapsed one to expand (the AI references card's arrow).
 */
fun Boolean.toExpandDescription(): String = AppContextHolder2.getAppContext().getString(
    if (this) R.string.accessibility_content_collapse else R.string.accessibility_content_expand,
)
