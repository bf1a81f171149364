/*
 * Media source that owns child sources keyed by a caller-chosen id and passes its own lifecycle on
 * to each of them. addChildSource stores a bundle of the child, a per-child caller and a listener
 * object, and registers that listener with the child's DRM and event dispatchers on eventHandler.
 * It then prepares the child. The error, enable, disable and release methods all walk every bundle
 * in childSources. Release also detaches the listeners and empties the map.
 */
package unnamed;

import android.os.Handler;

import java.util.Collection;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public abstract class CompositeSource2 extends MediaSourceBase {
    /**
     * Must be set before addChildSource, whose getClass calls throw on a null handler.
     */
    public Handler eventHandler;
    public MediaTransferListener mediaTransferListener;
    /**
     * Maps each child id to its bundle; addChildSource rejects a second entry for the same id.
     */
    public final HashMap childSources = new HashMap<>();

    @Override
    public void throwPendingErrors() {
        for (ComponentBundle componentBundle : (Collection<ComponentBundle>) this.childSources.values()) {
            componentBundle.model.throwPendingErrors();
        }
    }

    @Override
    public final void onEnabledCallbacksEmpty() {
        // Disables each child by removing this source's caller for that child.
        for (ComponentBundle componentBundle : (Collection<ComponentBundle>) this.childSources.values()) {
            MediaSourceConfig model = componentBundle.model;
            SourceCaller action = componentBundle.action;
            ((MediaSourceBase) model).removeEnabledCallback(action);
        }
    }

    @Override
    public final void onFirstEnabled() {
        // Re-enables each child with the same caller that addChildSource gave it.
        for (ComponentBundle componentBundle : (Collection<ComponentBundle>) this.childSources.values()) {
            MediaSourceConfig model = componentBundle.model;
            SourceCaller action = componentBundle.action;
            ((MediaSourceBase) model).addEnabledCallback(action);
        }
    }

    @Override
    public void releaseSourceInternal() {
        // Releases every child, removes the listener object from both of its dispatchers, and then
        // clears the map so a later addChildSource can reuse the same ids.
        HashMap childSources = this.childSources;
        for (ComponentBundle componentBundle : (Collection<ComponentBundle>) childSources.values()) {
            MediaSourceConfig model = componentBundle.model;
            SourceCaller action = componentBundle.action;
            ((MediaSourceBase) model).releaseSource(action);
            MediaSourceBase child = (MediaSourceBase) componentBundle.model;
            DownloadInfoDao state = componentBundle.state;
            child.removeDrmEventListener(state);
            child.removeEventListener(state);
        }
        childSources.clear();
    }

    public abstract KeyedValue2 getMediaPeriodId(Object obj, KeyedValue2 keyedValue2);

    /**
     * Identity mapping by default: child and parent share a media timeline unless a subclass
     * overrides this.
     */
    public long getChildMediaTime(Object obj, long j) {
        return j;
    }

    public int getChildWindowIndex(int i, Object obj) {
        return i;
    }

    public abstract void prepareChildSource(Object obj, MediaSourceConfig mediaSourceConfig, SourceTimeline timeline);

    public final void addChildSource(Object obj, MediaSourceConfig mediaSourceConfig) {
        HashMap childSources = this.childSources;
        // Fails for an id that is already registered, so each id maps to exactly one child.
        Asserts.checkArgument(!childSources.containsKey(obj));
        ForwardingListener caller = new ForwardingListener(this, obj);
        DownloadInfoDao uxN = new DownloadInfoDao();
        uxN.statementPool = this;
        // The listener gets new dispatchers built over this source's own listener lists, so child
        // events reach the parent's listeners.
        uxN.callback = new MediaEventDispatcher(this.drmEventDispatcher.listeners, 0, null, 1);
        uxN.cacheStatementPool = new ListenerBroadcaster(this.eventDispatcher.listeners, 0, null);
        uxN.database = obj;
        // The bundle is stored before the child is prepared, so it is already in the map when the
        // child starts up.
        childSources.put(obj, new ComponentBundle(mediaSourceConfig, caller, uxN));
        Handler handler = this.eventHandler;
        handler.getClass();
        MediaSourceBase childSource = (MediaSourceBase) mediaSourceConfig;
        MediaEventDispatcher mediaEventDispatcher = childSource.drmEventDispatcher;
        mediaEventDispatcher.getClass();
        MediaListenerEntry mediaListenerEntry = new MediaListenerEntry();
        mediaListenerEntry.handler = handler;
        mediaListenerEntry.listener = uxN;
        mediaEventDispatcher.listeners.add(mediaListenerEntry);
        Handler handler2 = this.eventHandler;
        handler2.getClass();
        ListenerBroadcaster listenerBroadcaster = childSource.eventDispatcher;
        listenerBroadcaster.getClass();
        HandlerHolder2 handlerHolder2 = new HandlerHolder2();
        handlerHolder2.handler = handler2;
        handlerHolder2.callback = uxN;
        listenerBroadcaster.listeners.add(handlerHolder2);
        MediaTransferListener transfer = this.mediaTransferListener;
        AudioSessionHolder audioSessionHolder = this.transferListener;
        // Throws if this source has no transferListener yet, so a child can only be added after
        // the parent has received one.
        Intrinsics.checkNotNull(audioSessionHolder);
        childSource.prepareSource(caller, transfer, audioSessionHolder);
        // If this source currently has no enabled callbacks, the child is disabled right after
        // preparing, which keeps it in step with the parent.
        if (this.enabledCallbacks.isEmpty()) {
            childSource.removeEnabledCallback(caller);
        }
    }
}
