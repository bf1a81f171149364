package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * The web-search item's close-click handler, which WebSearchViewHolder makes lazily from the list
 * the item sits in and a request code (27) that nothing reads yet. Its click hides that list.
 */
class WebSearchCloseClickHandler(private val parent: ViewGroup, private val requestCode: Int) : () -> View.OnClickListener {
    override fun invoke(): View.OnClickListener = View.OnClickListener { parent.visibility = View.GONE }
}
