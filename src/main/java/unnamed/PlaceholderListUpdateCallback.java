package unnamed;

import androidx.paging.DiffingChangePayload;
import androidx.paging.PlaceholderPaddedList;

/**
 * Translates list updates computed on data items alone into updates on a list padded with
 * placeholders before and after the data, and forwards them to delegate. Every position is shifted
 * by offsetStart, the current count of leading placeholders. An insertion at either end first
 * turns existing placeholders into items (PLACEHOLDER_TO_ITEM). A removal at either end turns
 * items back into placeholders, up to the new list's placeholder counts. startState and endState
 * (1 untouched, 2 items became placeholders, 3 placeholders became items) keep each end from
 * converting in both directions.
 */
public final class PlaceholderListUpdateCallback implements ListUpdateCallback {
    public final ListUpdateCallback delegate;
    public final PlaceholderPaddedList delegateSource;
    public int endState;
    public int itemCount;
    public int offsetEnd;
    public int offsetStart;
    public int startState;

    /**
     * Offsets and item count come from the first list; the second is kept only to cap how many
     * placeholders a removal may restore.
     */
    public PlaceholderListUpdateCallback(PlaceholderPaddedList delegateSource, PlaceholderPaddedList listSource, ListUpdateCallback callback) {
        this.delegateSource = listSource;
        this.delegate = callback;
        PlaceholderPaddedList placeholderList = delegateSource;
        this.offsetStart = placeholderList.getPlaceholdersBefore();
        this.offsetEnd = placeholderList.getPlaceholdersAfter();
        this.itemCount = placeholderList.getDataCount();
        this.startState = 1;
        this.endState = 1;
    }

    @Override
    public void onInserted(int position, int count) {
        // Example: with offsetStart 2, itemCount 5 and offsetEnd 3, inserting 4 at 5 changes
        // positions 7 to 9, leaves offsetEnd 0, inserts 1 at 10 and raises itemCount to 9.
        if (position >= this.itemCount && this.endState != 2) {
            int min = Math.min(count, this.offsetEnd);
            if (min > 0) {
                this.endState = 3;
                this.delegate.onChanged(position + this.offsetStart, min, DiffingChangePayload.PLACEHOLDER_TO_ITEM);
                this.offsetEnd -= min;
            }
            int remaining = count - min;
            if (remaining > 0) {
                this.delegate.onInserted(position + min + this.offsetStart, remaining);
            }
        } else if (position > 0 || this.startState == 2) {
            this.delegate.onInserted(position + this.offsetStart, count);
        } else {
            int min2 = Math.min(count, this.offsetStart);
            if (min2 > 0) {
                this.startState = 3;
                // Converts the last min2 leading placeholders: with offsetStart 2, inserting 3 at
                // 0 changes positions 0 to 1, then inserts 1 at the new offsetStart 0.
                this.delegate.onChanged((0 - min2) + this.offsetStart, min2, DiffingChangePayload.PLACEHOLDER_TO_ITEM);
                this.offsetStart -= min2;
            }
            int remaining2 = count - min2;
            if (remaining2 > 0) {
                this.delegate.onInserted(this.offsetStart, remaining2);
            }
        }
        this.itemCount += count;
    }

    @Override
    public void onRemoved(int position, int count) {
        if (position + count >= this.itemCount && this.endState != 3) {
            // Trailing placeholders the new list has beyond those already counted, clamped at 0
            // and capped at count; for example, 4 in the new list against offsetEnd 1 turns 3
            // removed items into placeholders.
            int min = Math.min(this.delegateSource.getPlaceholdersAfter() - this.offsetEnd, count);
            if (min < 0) {
                min = 0;
            }
            int remaining = count - min;
            if (min > 0) {
                this.endState = 2;
                this.delegate.onChanged(position + this.offsetStart, min, DiffingChangePayload.ITEM_TO_PLACEHOLDER);
                this.offsetEnd += min;
            }
            if (remaining > 0) {
                this.delegate.onRemoved(position + min + this.offsetStart, remaining);
            }
        } else if (position > 0 || this.startState == 3) {
            this.delegate.onRemoved(position + this.offsetStart, count);
        } else {
            int min2 = Math.min(this.delegateSource.getPlaceholdersBefore() - this.offsetStart, count);
            if (min2 < 0) {
                min2 = 0;
            }
            int remaining2 = count - min2;
            // Removing first leaves the min2 items to convert starting at offsetStart, next to the
            // existing leading placeholders.
            if (remaining2 > 0) {
                this.delegate.onRemoved(this.offsetStart, remaining2);
            }
            if (min2 > 0) {
                this.startState = 2;
                this.delegate.onChanged(this.offsetStart, min2, DiffingChangePayload.ITEM_TO_PLACEHOLDER);
                this.offsetStart += min2;
            }
        }
        this.itemCount -= count;
    }

    @Override
    public void onMoved(int from, int to) {
        ListUpdateCallback changeCallback = this.delegate;
        int i = this.offsetStart;
        changeCallback.onMoved(from + i, to + i);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        this.delegate.onChanged(position + this.offsetStart, count, payload);
    }
}
