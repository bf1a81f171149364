package unnamed

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Item diff of the list adapters. Items that implement DiffItemCallback2 are compared by the keys
 * they give (item key, contents key) and give the change payload; any other items are compared by
 * equality. kind tells the lists apart; subclasses may override the comparisons.
 */
open class DiffItemCallback<T : Any> @JvmOverloads constructor(private val kind: Int = 0) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        if (oldItem is DiffItemCallback2 && newItem is DiffItemCallback2) {
            oldItem.areItemsTheSame() == newItem.areItemsTheSame()
        } else {
            oldItem == newItem
        }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
        if (oldItem is DiffItemCallback2 && newItem is DiffItemCallback2) {
            oldItem.areContentsTheSame() == newItem.areContentsTheSame()
        } else {
            oldItem == newItem
        }

    override fun getChangePayload(oldItem: T, newItem: T): Any? =
        if (newItem is DiffItemCallback2) newItem.getChangePayload(oldItem) else null
}
