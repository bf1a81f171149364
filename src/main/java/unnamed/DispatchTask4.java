package unnamed;

import android.util.Pair;

import com.google.common.util.concurrent.ListenableFuture;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Future;
import java.util.logging.Logger;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable for several dispatch jobs; type picks the branch and fixes how target and payload
 * are cast.
 */
public final class DispatchTask4 implements Runnable {
    public final Object target;
    public final Object payload;
    public final int value;
    public final int type;

    public DispatchTask4(int value, BaseHotSearchViewHolder holder, IHotSearch iHotSearch, int type) {
        this.type = type;
        this.value = value;
        this.target = holder;
        this.payload = iHotSearch;
    }

    public DispatchTask4(CopyOnWriteArraySet listeners, int value, Object event, int type) {
        this.type = type;
        this.target = listeners;
        this.value = value;
        this.payload = event;
    }

    public DispatchTask4(Object target, Object payload, int value, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.value = value;
    }

    @Override
    public final void run() {
        int type = this.type;
        int value = this.value;
        Object target = this.target;
        Object payload = this.payload;
        switch (type) {
            case 0: {
                CopyOnWriteArraySet holders = (CopyOnWriteArraySet) target;
                Consumer2 event = (Consumer2) payload;
                for (ListenerHolder holder : (CopyOnWriteArraySet<ListenerHolder>) holders) {
                    if (!holder.released) {
                        // A value of -1 marks an event without a flag, so nothing is added to the
                        // holder's flags.
                        if (value != -1) {
                            holder.flags.add(value);
                        }
                        // Set before the call so the holder is known to need an iteration-finished
                        // event even if the listener throws.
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
                int windowIndex = (Integer) pair.first;
                MediaPeriodId periodId = (MediaPeriodId) pair.second;
                ((AnalyticsCollector) listener).onSessionEvent(windowIndex, periodId, value);
                return;
            }
            case 2: {
                DrmEventDispatcher dispatcher = (DrmEventDispatcher) target;
                SessionEventListener listener = (SessionEventListener) payload;
                dispatcher.getClass();
                listener.getClass();
                listener.onSessionEvent(dispatcher.windowIndex, dispatcher.mediaPeriodId, value);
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
            case 4: {
                EventDispatchers dispatchers = (EventDispatchers) target;
                TransferCallback callback = (TransferCallback) payload;
                dispatchers.getClass();
                callback.getClass();
                callback.onSessionEvent(dispatchers.windowIndex, dispatchers.mediaPeriodId, value);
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
                int index = value;
                Logger logger = AggregatingFuture.logger;
                aggregate.getClass();
                // The finally always runs decrementAndComplete, so the aggregate's count drops
                // even when collecting the value throws.
                try {
                    if (future.isCancelled()) {
                        // Clearing the inputs before cancelling keeps the cancel from reaching
                        // back into the inputs.
                        aggregate.inputs = null;
                        aggregate.cancel(false);
                    } else {
                        aggregate.collectValue(index, future);
                    }
                } finally {
                    aggregate.decrementAndComplete(null);
                }
                return;
            }
            case 7:
                ClientIdDispatcher.dispatch((ClientIdDispatcher) target, (ClientIdProvider[]) payload, value);
                return;
            case 8: {
                HotSearchAppViewHolder appHolder = (HotSearchAppViewHolder) target;
                IHotSearch iHotSearch = (IHotSearch) payload;
                int viewType = HotSearchAppViewHolder.VIEW_TYPE;
                // A positive value loads that much data; zero or less clears the holder.
                if (value > 0) {
                    appHolder.loadData(value, appHolder.source, iHotSearch);
                } else {
                    appHolder.resetData();
                }
                ((HotSearchAppClient) iHotSearch).setRequestType("");
                return;
            }
            case 9: {
                HotSearchWordsViewHolder wordsHolder = (HotSearchWordsViewHolder) target;
                IHotSearch iHotSearch = (IHotSearch) payload;
                int viewType = HotSearchWordsViewHolder.VIEW_TYPE;
                if (value > 0) {
                    wordsHolder.loadData(value, wordsHolder.source, iHotSearch);
                } else {
                    wordsHolder.resetData();
                }
                ((HotSearchWordsClient) iHotSearch).setRequestType("");
                return;
            }
            default: {
                String key = (String) target;
                HomeGestureAnimator animator = (HomeGestureAnimator) payload;
                // Runs only when the key differs from the current gesture state; a matching key
                // does nothing.
                if (!Intrinsics.areEqual(GestureState.current, key)) {
                    animator.running.set(true);
                    animator.getTracker().reset();
                    for (GestureListener listener : (CopyOnWriteArrayList<GestureListener>) animator.config.listeners) {
                        listener.onGesture(value);
                    }
                    animator.getController().animate(animator.getFrom(), animator.getTo(), animator.getDuration(), value, animator.endAction);
                }
                return;
            }
        }
    }
}
