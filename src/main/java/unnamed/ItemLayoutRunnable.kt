package unnamed

import android.view.View

/**
 * Posted to the last measured text view of a card item: relays out the item once its texts have
 * their sizes (LinearLayoutUtils.updateItemLayout), for the item of the given kind.
 */
class ItemLayoutRunnable(private val itemView: View, private val kind: Int) : Runnable {
    override fun run() {
        LinearLayoutUtils.updateItemLayout(itemView)
    }
}
