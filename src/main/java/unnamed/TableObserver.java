/*
 * Observes Room table invalidations in one of two modes chosen by the constructor: run a callback
 * on every invalidation, or forward to another TableObserver held only weakly. In forwarding mode
 * the wrapped observer can be garbage-collected while registered; the next invalidation then
 * unregisters this wrapper from its tracker instead of forwarding.
 */
package unnamed;

import androidx.room.InvalidationTracker;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

// Variant 0 forwards to a weakly held observer, variant 1 runs a callback.
public final class TableObserver extends InvalidationTracker.Observer {
    public final int variant;
    /** The observed tables (Room keeps its own copy internal). */
    public final String[] tableNames;
    /**
     * An AtomicBoolean in callback mode, a WeakReference to the wrapped observer in forwarding
     * mode.
     */
    public final Object holder;
    /**
     * The callback in callback mode, the tracker to unregister from in forwarding mode.
     */
    public final Object target;

    public TableObserver(String[] tables, Function0 listener) {
        super(tables);
        this.tableNames = tables;
        this.variant = 1;
        this.target = listener;
        this.holder = new AtomicBoolean(false);
    }

    public TableObserver(InvalidationTracker tracker, TableObserver tableObserver) {
        // The wrapper watches exactly the wrapped observer's tables.
        super(tableObserver.tableNames);
        this.tableNames = tableObserver.tableNames;
        this.variant = 0;
        this.target = tracker;
        this.holder = new WeakReference(tableObserver);
    }

    @Override
    public final void onInvalidated(Set tables) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(tables, "tables");
                InvalidationTracker.Observer observer = (InvalidationTracker.Observer) ((WeakReference) this.holder).get();
                if (observer == null) {
                    ((InvalidationTracker) this.target).removeObserver(this);
                    return;
                } else {
                    observer.onInvalidated(tables);
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(tables, "tables");
                ((Function0) this.target).invoke();
                return;
        }
    }
}
