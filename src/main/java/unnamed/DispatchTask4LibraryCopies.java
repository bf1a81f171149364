/*
 * Runs one deferred listener or future step chosen by type, carrying a target, a payload and an
 * int whose meaning depends on the kind. Kinds 0 and 5 broadcast an event to every unreleased
 * holder in a copy-on-write set and record the int as a flag unless it is -1. Kinds 1 and 3 unpack
 * a window index and period id from a Pair and pass them, with the int, to an analytics collector.
 * Kind 6 records one input of an aggregating future, and kind 7 hands off to a client-id
 * dispatcher. Any other type does nothing.
 */
package unnamed;

import android.util.Pair;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Future;
import java.util.logging.Logger;

// DispatchTask4LibraryCopies.java: kinds 0, 1, 3, 5, 6 and 7 of DispatchTask4 (same package), unchanged,
// kept out of the build (build-excludes.txt). The tree creates DispatchTask4 only as kind 2
// (DrmEventDispatcher.dispatchSessionCount), 4 (ListenerBroadcaster.notifyProgress), 8/9 (FeedPredicate kinds 16/17)
// and 10 (SPContentProvider's animated gesture move, the default branch); those kinds stay in DispatchTask4, since
// these built files create them. These branches are decompiled library internals (media listener sets, analytics collector session
// events, Guava's aggregate future, a client-id dispatcher).
public final class DispatchTask4LibraryCopies implements Runnable {
    public final Object target;
    public final Object payload;
    /**
     * A flag for kinds 0 and 5 (-1 means none), a session value for 1 and 3, an input index for 6,
     * and an extra argument for 7.
     */
    public final int value;
    public final int type;

    public DispatchTask4LibraryCopies(Object target, Object payload, int value, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.value = value;
    }

    @Override
    public final void run() {
        // The fields are copied into locals once, and every branch reads those copies.
        int type = this.type;
        int value = this.value;
        Object target = this.target;
        Object payload = this.payload;
        switch (type) {
            case 0: {
                CopyOnWriteArraySet holders = (CopyOnWriteArraySet) target;
                Consumer2 event = (Consumer2) payload;
                for (ListenerHolder holder : (CopyOnWriteArraySet<ListenerHolder>) holders) {
                    // Released holders are skipped entirely: they get no flag, no mark and no
                    // event.
                    if (!holder.released) {
                        if (value != -1) {
                            holder.flags.add(value);
                        }
                        // The holder is marked even when value is -1, so every holder that
                        // received the event is recorded.
                        holder.needsIterationFinishedEvent = true;
                        event.invoke(holder.listener);
                    }
                }
                return;
            }
            case 1: {
                JsonKey jsonKey = (JsonKey) target;
                Pair pair = (Pair) payload;
                EventCallbackListener listener = (EventCallbackListener) ((ListenerHost) jsonKey.owner).listener;
                // pair.first is unboxed from Integer, so a null first element fails with a
                // NullPointerException.
                int windowIndex = (Integer) pair.first;
                MediaPeriodId periodId = (MediaPeriodId) pair.second;
                ((AnalyticsCollector) listener).onSessionEvent(windowIndex, periodId, value);
                return;
            }
            case 3: {
                AnimationListener animationListener = (AnimationListener) target;
                Pair pair2 = (Pair) payload;
                EventCallbackReceiver listener = (EventCallbackReceiver) ((ListenerHost) animationListener.owner).listener;
                int windowIndex = (Integer) pair2.first;
                KeyedValue2 periodId = (KeyedValue2) pair2.second;
                ((MediaAnalyticsCollector) listener).onSessionEvent(windowIndex, periodId, value);
                return;
            }
            case 5: {
                CopyOnWriteArraySet holders = (CopyOnWriteArraySet) target;
                Consumer0 event = (Consumer0) payload;
                for (EventListenerHolder holder : (CopyOnWriteArraySet<EventListenerHolder>) holders) {
                    if (!holder.released) {
                        if (value != -1) {
                            holder.flags.addFlag(value);
                        }
                        holder.needsIterationFinishedEvent = true;
                        event.invoke(holder.listener);
                    }
                }
                return;
            }
            case 6: {
                AggregatingFuture aggregate = (AggregatingFuture) target;
                Future future = (ListenableFuture) payload;
                // value is the position of this input among the aggregate's inputs.
                int index = value;
                Logger logger = AggregatingFuture.logger;
                aggregate.getClass();
                try {
                    // A cancelled input cancels the whole aggregate without interrupting it
                    // (false) and drops its inputs instead of collecting a value.
                    if (future.isCancelled()) {
                        aggregate.inputs = null;
                        aggregate.cancel(false);
                    } else {
                        aggregate.collectValue(index, future);
                    }
                } finally {
                    // In finally, so the countdown still happens when collectValue or cancel
                    // throws; without it the aggregate could wait forever for this input.
                    aggregate.decrementAndComplete(null);
                }
                return;
            }
            case 7:
                ClientIdDispatcher.dispatch((ClientIdDispatcher) target, (ClientIdProvider[]) payload, value);
                return;
        }
    }
}
