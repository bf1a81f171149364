/*
 * Folds paging events into one flattened snapshot and can replay that snapshot as events.
 * applyEvent updates the item list, the placeholder counts before and after it, and the load
 * states. toEvents turns that state into a single event. Both methods share pagedItems and
 * listUpdater, which must be set before either is called.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class PagingStateTracker {
    public int endIndex;
    /**
     * Set by every applyEvent call; until then toEvents returns an empty list.
     */
    public boolean dirty;
    public int startIndex;
    public Object remoteState;
    public Object pagedItems;

    public Object listUpdater;

    public final void applyEvent(DefaultSuspendHandler event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.dirty = true;
        // Inserts replace the source states and the remote state, then change the items according
        // to the load type.
        if (event instanceof InsertEvent) {
            InsertEvent insert = (InsertEvent) event;
            ((LoadStatesCollection) listUpdater).setSourceStates(insert.sourceStates);
            remoteState = insert.mediatorStates;

            int loadType = insert.loadType.ordinal();
            final int placeholdersBefore = insert.placeholdersBefore;
            final int placeholdersAfter = insert.placeholdersAfter;
            List items = insert.items;
            // A refresh clears the items and sets both placeholder counts, so it fully replaces
            // the earlier state.
            if (loadType == LoadType.REFRESH.ordinal()) {
                ((PagedItems) pagedItems).clear();
                endIndex = placeholdersAfter;
                startIndex = placeholdersBefore;
                ((PagedItems) pagedItems).addAll((Collection) items);
            } else if (loadType == LoadType.PREPEND.ordinal()) {
                // A prepend changes only the count before the items; endIndex stays as it was.
                startIndex = placeholdersBefore;
                // Walk the items backwards so they end up in order at the front
                int c2 = ProgressionUtil.getProgressionLastElement(items.size() - 1, 0, -1);
                int c1 = items.size() - 1;
                RangeIntIterator co = new RangeIntIterator(c1, c2, -1);
                while (co.hasMore) {
                    int c = co.nextInt();
                    ((PagedItems) pagedItems).addFirst(items.get(c));
                }
            } else if (loadType == LoadType.APPEND.ordinal()) {
                // An append changes only the count after the items.
                endIndex = placeholdersAfter;
                ((PagedItems) pagedItems).addAll((Collection) items);
            }
        } else if (event instanceof DropEvent) {
            DropEvent drop = (DropEvent) event;
            LoadStatesCollection updater = (LoadStatesCollection) listUpdater;
            // A drop first sets that side's state to not loading and not ended.
            NotLoadingState notLoading = NotLoadingState.NOT_ENDED;
            LoadType loadType = drop.loadType;
            updater.setState(loadType, notLoading);
            int loadType2 = loadType.ordinal();
            final int count = drop.count;
            if (loadType2 == LoadType.PREPEND.ordinal()) {
                // The drop's count becomes the new placeholder count on the dropped side. Items
                // are then removed from that end, getDropCount times.
                startIndex = count;
                int dropCount = drop.getDropCount();
                for (int i = 0; i < dropCount; i++) {
                    ((PagedItems) pagedItems).removeFirst();
                }
            } else if (loadType2 == LoadType.APPEND.ordinal()) {
                endIndex = count;
                int dropCount = drop.getDropCount();
                for (int i = 0; i < dropCount; i++) {
                    ((PagedItems) pagedItems).removeLast();
                }
            } else {
                // A drop of any other load type, such as a refresh, throws
                // IllegalArgumentException.
                throw new IllegalArgumentException("Page drop type must be prepend or append");
            }
        } else if (event instanceof LoadStateEvent) {
            // Load-state events change only the states, not the items or the counts.
            LoadStateEvent state = (LoadStateEvent) event;
            ((LoadStatesCollection) listUpdater).setSourceStates(state.sourceStates);
            remoteState = state.mediatorStates;
        }
    }

    public final List toEvents() {
        // Returns an empty list until at least one event has been applied.
        if (!dirty) {
            return EmptyList.INSTANCE;
        }
        ArrayList result = new ArrayList();
        LoadStates updaterState = ((LoadStatesCollection) listUpdater).snapshot();
        // With items present, the result is a single REFRESH insert carrying the items, both
        // placeholder counts and both state sets. Otherwise it is a single load-state event.
        if (!((PagedItems) pagedItems).isEmpty()) {
            InsertEvent event = InsertEvent.DEFAULT;
            // toList copies the items, so later events do not change an event already returned.
            List items = CollectionsKt.toList((PagedItems) pagedItems);
            event = new InsertEvent(LoadType.REFRESH, items, startIndex, endIndex, updaterState, (LoadStates) remoteState);
            result.add(event);
            return result;
        }
        LoadStateEvent stateEvent = new LoadStateEvent(updaterState, (LoadStates) remoteState);
        result.add(stateEvent);
        return result;
    }
}
