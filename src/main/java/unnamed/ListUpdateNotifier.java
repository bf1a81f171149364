/*
 * Sends list-change events and load-state changes to the objects held by one shared ListOwner.
 * Range changes and inserts go to the recycler view's observer. A load-state change rewrites the
 * StateHolder's LoadStates and then calls updateState on it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ListUpdateNotifier {
    public final ListOwner owner;

    public ListUpdateNotifier(ListOwner listOwner) {
        this.owner = listOwner;
    }

    /**
     * Forwards to the observer with a null payload only for a positive count. A count of zero or
     * less does nothing beyond dereferencing the holder.
     */
    public final void notifyItemRangeChanged(int positionStart, int itemCount) {
        ListOwner listOwner = this.owner;
        UpdateCallbackHolder callbackHolder = listOwner.holder;
        if (itemCount > 0) {
            callbackHolder.recyclerView.observer.onChanged(positionStart, itemCount, null);
        } else {
            callbackHolder.getClass();
        }
    }

    /**
     * Uses the same positive-count guard as notifyItemRangeChanged, but calls onInserted.
     */
    public final void notifyItemRangeInserted(int positionStart, int itemCount) {
        ListOwner listOwner = this.owner;
        UpdateCallbackHolder callbackHolder = listOwner.holder;
        if (itemCount > 0) {
            callbackHolder.recyclerView.observer.onInserted(positionStart, itemCount);
        } else {
            callbackHolder.getClass();
        }
    }

    public final void setLoadState(LoadType loadType) {
        FlaggedBase flaggedBase;
        NotLoadingState notLoadingState = NotLoadingState.NOT_ENDED;
        ListOwner listOwner = this.owner;
        StateHolder stateHolder = listOwner.state;
        stateHolder.getClass();
        LoadStates loadStates = stateHolder.defaultConfig;
        if (loadStates != null) {
            // Ordinal 0 selects refresh, 1 selects prepend and 2 selects append; any other ordinal
            // throws CoroutineException.
            int ordinal = loadType.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new CoroutineException(0, 0, 0);
                    }
                    flaggedBase = loadStates.append;
                } else {
                    flaggedBase = loadStates.prepend;
                }
            } else {
                flaggedBase = loadStates.refresh;
            }
        } else {
            flaggedBase = null;
        }
        // A type whose current state already equals NOT_ENDED returns here, leaving enabled and
        // the config untouched.
        if (Intrinsics.areEqual(flaggedBase, notLoadingState)) {
            return;
        }
        StateHolder stateHolder2 = listOwner.state;
        stateHolder2.getClass();
        stateHolder2.enabled = true;
        LoadStates loadStates2 = stateHolder2.defaultConfig;
        // The config is replaced with withState(loadType) before updateState runs, so updateState
        // sees the new states.
        Intrinsics.areEqual(stateHolder2.defaultConfig = loadStates2.withState(loadType), loadStates2);
        stateHolder2.updateState();
    }
}
