/*
 * Listener for paired list changes that ignores both lists. It only dereferences its ListAdapter
 * owner, which throws if the owner is null.
 */
package unnamed;

import java.util.List;

public final class ListPairListener implements ListPairCallback {
    public final androidx.recyclerview.widget.ListAdapter owner;

    public ListPairListener(androidx.recyclerview.widget.ListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onListsChanged(List firstList, List secondList) {
        this.owner.getClass();
    }
}
