package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff of the privacy change dialogs' notice rows (NoticeListAdapter): a row is a plain string, the
 * same item when the texts are equal.
 */
class NoticeDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
