/*
 * Adapts two placeholder-padded paging lists to DiffUtil by fetching items by position and passing
 * comparisons to an ItemDiffCallback. Identical references short-circuit: they count as the same
 * item with the same contents without calling the callback. List sizes come from values passed to
 * the constructor, not from the lists.
 */
package unnamed;

import androidx.paging.PlaceholderPaddedList;
import androidx.recyclerview.widget.DiffUtil;

public final class ListDiffCallback2 extends DiffUtil.Callback {
    public final PlaceholderPaddedList oldList;
    public final PlaceholderPaddedList newList;
    public final ItemDiffCallback itemCallback;
    /**
     * The sizes reported to DiffUtil, which also bound the positions later passed to getItem.
     */
    public final int oldSize;
    public final int newSize;

    public ListDiffCallback2(PlaceholderPaddedList oldList, PlaceholderPaddedList newList, ItemDiffCallback itemDiffCallback, int i, int i2) {
        this.oldList = oldList;
        this.newList = newList;
        this.itemCallback = itemDiffCallback;
        this.oldSize = i;
        this.newSize = i2;
    }

    @Override // DiffUtil.Callback
    public final boolean areContentsTheSame(int i, int i2) {
        Object oldItem = this.oldList.getItem(i);
        Object newItem = this.newList.getItem(i2);
        // The same reference counts as equal contents without consulting the item callback.
        return oldItem == newItem || this.itemCallback.areContentsTheSame(oldItem, newItem);
    }

    @Override // DiffUtil.Callback
    public final boolean areItemsTheSame(int i, int i2) {
        Object oldItem = this.oldList.getItem(i);
        Object newItem = this.newList.getItem(i2);
        return oldItem == newItem || this.itemCallback.areItemsTheSame(oldItem, newItem);
    }

    @Override // DiffUtil.Callback
    public final Object getChangePayload(int i, int i2) {
        Object oldItem = this.oldList.getItem(i);
        Object newItem = this.newList.getItem(i2);
        // For the same reference the payload is Boolean.TRUE; otherwise the item callback decides.
        return oldItem == newItem ? Boolean.TRUE : this.itemCallback.getChangePayload(oldItem, newItem);
    }

    @Override // DiffUtil.Callback
    public final int getNewListSize() {
        return this.newSize;
    }

    @Override // DiffUtil.Callback
    public final int getOldListSize() {
        return this.oldSize;
    }
}
