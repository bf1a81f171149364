/*
 * Result holder keeping one slot per element of the base list and publishing the slots as an
 * unmodifiable list. setItemAt wraps each value in an ObjectHolder, flushItems unwraps them and
 * passes the list to set, and reset drops both the inputs and the slots.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemListState extends ResultAggregator {
    public List items;

    public ItemListState(ImmutableList baseList, boolean z, boolean z2) {
        super(baseList, z, z2);
        // Pre-filled with nulls so list.set works for any index below the base size; e.g. size 3
        // gives [null, null, null].
        List list = new ArrayList<>(baseList.size());
        for (int i = 0; i < baseList.size(); i++) {
            list.add(null);
        }
        this.items = list;
    }

    @Override
    public void setItemAt(int i2, Object t2) {
        List list = this.items;
        // Once reset has cleared items, later values are dropped instead of stored.
        if (list != null) {
            list.set(i2, new ObjectHolder(t2));
        }
    }

    @Override
    public void flushItems() {
        List list = this.items;
        if (list != null) {
            int size = list.size();
            ArgChecks.checkNonNegative(size, "initialArraySize");
            ArrayList arrayList = new ArrayList<>(size);
            for (ObjectHolder objectHolder : (List<ObjectHolder>) list) {
                // A slot never set and a slot set to null both come out as null, so the published
                // list can't tell them apart.
                arrayList.add(objectHolder != null ? objectHolder.value : null);
            }
            set(Collections.unmodifiableList(arrayList));
        }
    }

    @Override
    public void reset(int reason) {
        if (reason == 0) {
            throw null;
        }
        inputs = null;
        this.items = null;
    }
}
