/*
 * Adapts DiffUtil to two lists held by a DiffUpdateRunnable. Positions index val$oldList and
 * val$newList, and non-null pairs are judged by the DiffItemCallback stored in this$0's config.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

public final class DiffCallbackAdapter extends DiffUtil.Callback {
    public final DiffUpdateRunnable diffHolder;

    public DiffCallbackAdapter(DiffUpdateRunnable diffUpdateRunnable) {
        this.diffHolder = diffUpdateRunnable;
    }

    @Override
    public final boolean areContentsTheSame(int i, int i2) {
        DiffUpdateRunnable diffUpdateRunnable = this.diffHolder;
        Object oldItem = diffUpdateRunnable.val$oldList.get(i);
        Object newItem = diffUpdateRunnable.val$newList.get(i2);
        // Both null counts as equal. Exactly one null cannot reach here through DiffUtil, which
        // asks about contents only after areItemsTheSame returned true, and that is false for a
        // mixed pair.
        if (oldItem != null && newItem != null) {
            return ((DiffItemCallback) diffUpdateRunnable.this$0.config.callback).areContentsTheSame(oldItem, newItem);
        }
        if (oldItem == null && newItem == null) {
            return true;
        }
        throw new AssertionError();
    }

    @Override
    public final boolean areItemsTheSame(int i, int i2) {
        DiffUpdateRunnable diffUpdateRunnable = this.diffHolder;
        Object oldItem = diffUpdateRunnable.val$oldList.get(i);
        Object newItem = diffUpdateRunnable.val$newList.get(i2);
        // Two nulls are the same item, and a null paired with a non-null never is. Two non-null
        // items go to the item callback.
        return (oldItem == null || newItem == null) ? oldItem == null && newItem == null : ((DiffItemCallback) diffUpdateRunnable.this$0.config.callback).areItemsTheSame(oldItem, newItem);
    }

    @Override
    public final Object getChangePayload(int i, int i2) {
        DiffUpdateRunnable diffUpdateRunnable = this.diffHolder;
        Object oldItem = diffUpdateRunnable.val$oldList.get(i);
        Object newItem = diffUpdateRunnable.val$newList.get(i2);
        // DiffUtil asks for a payload only for same items whose contents differ. Two nulls always
        // compare equal in contents, so only non-null pairs arrive through it.
        if (oldItem != null && newItem != null) {
            return ((DiffItemCallback) diffUpdateRunnable.this$0.config.callback).getChangePayload(oldItem, newItem);
        }
        throw new AssertionError();
    }

    @Override
    public final int getNewListSize() {
        return this.diffHolder.val$newList.size();
    }

    @Override
    public final int getOldListSize() {
        return this.diffHolder.val$oldList.size();
    }
}
