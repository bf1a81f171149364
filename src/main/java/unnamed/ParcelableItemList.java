/*
 * Holds an immutable snapshot of list items plus a duration in milliseconds, and turns them into a
 * Bundle. Only items whose attachment is null go into the parcelable list, which is stored with
 * the duration under short fixed keys.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ParcelableItemList implements BundleConvertible {
    public static final String ITEMS_KEY;
    public static final String DURATION_KEY;
    public static final ParcelableItemList EMPTY;
    public final ImmutableList items;
    public final long durationMs;

    public ParcelableItemList(List items, long durationMs) {
        // Copying means later changes to the caller's list don't affect this object.
        this.items = ImmutableList.copyOf(items);
        this.durationMs = durationMs;
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        ArgumentChecks.checkNonnegative(4, "initialCapacity");
        Object[] elements = new Object[4];
        int size = 0;
        // Only items without an attachment are written to the bundle
        for (int i = 0; i < items.size(); i++) {
            if (((ListItem) items.get(i)).attachment == null) {
                ListItem item = (ListItem) items.get(i);
                item.getClass();
                int newSize = size + 1;
                // The array starts at four slots; adding a fifth kept item makes it grow to the
                // capacity computed from the old length and the needed size.
                if (elements.length < newSize) {
                    elements = Arrays.copyOf(elements, CapacityMath.expandedCapacity(elements.length, newSize));
                }
                elements[size] = item;
                size = newSize;
            }
        }
        // Only the first size slots are used, so unused capacity at the tail never reaches the
        // bundle.
        ArrayList parcelableArray = DatabaseUtil.toParcelableArrayList(ImmutableList.asList(size, elements));
        bundle.putParcelableArrayList(ITEMS_KEY, parcelableArray);
        bundle.putLong(DURATION_KEY, durationMs);
        return bundle;
    }

    static {
        EMPTY = new ParcelableItemList(ReadOnlyArrayList.EMPTY, 0L);
        // The base-36 strings of 0 and 1 are just "0" and "1".
        ITEMS_KEY = Integer.toString(0, 36);
        DURATION_KEY = Integer.toString(1, 36);
    }
}
