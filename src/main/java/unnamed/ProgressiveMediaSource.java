/*
 * Media source that serves one item as a single period. At construction it takes the item's local
 * configuration, the data source and extractor factories, the DRM session manager, the load error
 * policy and the loading interval. prepareSourceInternal records the transfer listener, sets up
 * the DRM manager on the current looper and publishes a first timeline. createPeriod then builds
 * each period from fresh data sources and event dispatchers. updateTimeline republishes only when
 * its values change, and releasePeriod and releaseSourceInternal tear down the periods and the DRM
 * manager.
 */
package unnamed;

import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.source.MaskingMediaSource;
import com.google.common.base.Preconditions;

import android.net.Uri;
import android.os.Looper;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DataSource;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import androidx.media3.exoplayer.upstream.Allocator;
import androidx.media3.common.Timeline;

public final class ProgressiveMediaSource extends MediaSourceBase {
    public final SearchCallbackHub loadErrorHandlingPolicy;
    public final DataSource.Factory dataSourceFactory;
    public final int continueLoadingCheckIntervalBytes;
    public final ResourceLoader2 drmSessionManager;
    public final DisplayCallback extractorsFactory;
    public final MediaItem mediaItem;
    public final MediaItem.LocalConfiguration localConfiguration;
    public TransferListener transferListener2;
    public boolean isFirstUpdate;
    public boolean isDynamic;
    public boolean isPlaceholder;
    /**
     * Starts at the same sentinel that updateTimeline treats as "keep the current value", so the
     * first timeline carries the sentinel until real values arrive.
     */
    public long pendingPositionUs;

    public ProgressiveMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory, DisplayCallback extractorsFactory, ResourceLoader2 drmSessionManager, SearchCallbackHub loadErrorHandlingPolicy, int continueLoadingCheckIntervalBytes) {
        MediaItem.LocalConfiguration mediaItemLocalConfiguration = mediaItem.localConfiguration;
        // Throws NullPointerException when the media item has no local configuration, so
        // construction fails early rather than later in createPeriod.
        mediaItemLocalConfiguration.getClass();
        this.localConfiguration = mediaItemLocalConfiguration;
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
        this.drmSessionManager = drmSessionManager;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
        // Stays true until the first updateTimeline call, and while it is true every published
        // timeline is wrapped as a placeholder.
        this.isFirstUpdate = true;
        this.pendingPositionUs = -9223372036854775807L;
    }

    @Override
    public final MediaItem getMediaItem() {
        return this.mediaItem;
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
    }

    @Override
    public final MediaPeriodSource createPeriod(KeyedValue2 keyedValue2, Allocator allocator, long j) {
        // Each period gets its own data source. The transfer listener is attached only after
        // prepareSourceInternal has stored one.
        DataSource7 createDataSource = this.dataSourceFactory.createDataSource();
        TransferListener playbackInfo = this.transferListener2;
        if (playbackInfo != null) {
            createDataSource.addTransferListener(playbackInfo);
        }
        Object obj = ReleaseTarget.DEFAULTS;
        MediaItem.LocalConfiguration mediaItemLocalConfiguration = this.localConfiguration;
        Uri uri = mediaItemLocalConfiguration.uri;
        // Requires the base listener field, which prepareSourceInternal also checks, so a period
        // cannot be created before preparation.
        Preconditions.checkNotNull(this.transferListener);
        RouteResolver routeResolver = (RouteResolver) this.extractorsFactory.target;
        MultiTypeHolder extractor = new MultiTypeHolder(routeResolver);
        ResourceLoader2 drmSessionManager = this.drmSessionManager;
        CopyOnWriteArrayList listeners = this.sessionEventDispatcher.listeners;
        // One dispatcher wraps the listeners of sessionEventDispatcher and the other wraps those
        // of drmEventDispatcher; each is tied to the period key.
        ListenerBroadcaster drmSessionEventListener$EventDispatcher = new ListenerBroadcaster(listeners, 0, keyedValue2);
        SearchCallbackHub loadErrorHandlingPolicy = this.loadErrorHandlingPolicy;
        CopyOnWriteArrayList listeners1 = this.drmEventDispatcher.listeners;
        MediaEventDispatcher mediaSourceEventListener$EventDispatcher = new MediaEventDispatcher(listeners1, 0, keyedValue2, 1);
        String str = mediaItemLocalConfiguration.customCacheKey;
        int i = this.continueLoadingCheckIntervalBytes;
        return new ReleaseTarget(uri, createDataSource, extractor, drmSessionManager, drmSessionEventListener$EventDispatcher, loadErrorHandlingPolicy, mediaSourceEventListener$EventDispatcher, this, allocator, str, i);
    }

    @Override
    public final void releasePeriod(MediaPeriodSource mediaPeriodSource) {
        ReleaseTarget progressiveMediaPeriod = (ReleaseTarget) mediaPeriodSource;
        // Each session is released. Its closeable is then closed with the session's key and
        // cleared along with the binding, so a session whose closeable is already null is not
        // closed again.
        if (progressiveMediaPeriod.hasSessions) {
            for (Session2 session : progressiveMediaPeriod.sessions) {
                session.release();
                Closeable2 closeable2 = session.closeable;
                if (closeable2 != null) {
                    closeable2.close(session.key);
                    session.closeable = null;
                    session.binding = null;
                }
            }
        }
        ReleaseExecutor loader = progressiveMediaPeriod.releaseExecutor;
        ReleaseFuture loadTask = loader.future;
        // Any running load is cancelled with interruption before the release task is queued.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        ReleaseRunnable loaderReleaseTask = new ReleaseRunnable(progressiveMediaPeriod);
        ExecutorService executor = loader.executor;
        // shutdown after execute still lets the queued release task run, while the executor
        // refuses any further work.
        executor.execute(loaderReleaseTask);
        executor.shutdown();
        // Removes every pending message and callback, so nothing posted earlier runs on the
        // released period.
        progressiveMediaPeriod.handler.removeCallbacksAndMessages(null);
        progressiveMediaPeriod.listener = null;
        progressiveMediaPeriod.released = true;
    }

    @Override
    public final void prepareSourceInternal(TransferListener playbackInfo) {
        this.transferListener2 = playbackInfo;
        // Throws if the calling thread has no Looper, because the DRM manager is initialized
        // against this thread's looper.
        Looper currentThread = Looper.myLooper();
        currentThread.getClass();
        PlaybackListener playerId = this.transferListener;
        Preconditions.checkNotNull(playerId);
        ResourceLoader2 drmSessionManager = this.drmSessionManager;
        // The DRM manager must be initialized before prepare is called.
        drmSessionManager.initialize(currentThread, playerId);
        drmSessionManager.prepare();
        // Publishes the first timeline right away. It is a placeholder because isFirstUpdate is
        // still true.
        refreshSourceInfo();
    }

    @Override
    public final void releaseSourceInternal() {
        this.drmSessionManager.release();
    }

    public final void refreshSourceInfo() {
        // The timeline is rebuilt from the current fields on every call, so it always reflects the
        // latest updateTimeline values.
        Timeline singlePeriodTimeline = new SinglePeriodTimeline2(this.pendingPositionUs, this.isDynamic, this.isPlaceholder, this.mediaItem);
        if (this.isFirstUpdate) {
            singlePeriodTimeline = new MaskingMediaSource.PlaceholderTimeline(singlePeriodTimeline);
        }
        setTimeline(singlePeriodTimeline);
    }

    public final void updateTimeline(long j, boolean z, boolean z2) {
        // The sentinel keeps the stored value. For example, once the first update is done, calling
        // with the sentinel and the same two flags changes nothing and returns before refreshing.
        if (j == -9223372036854775807L) {
            j = this.pendingPositionUs;
        }
        if (!this.isFirstUpdate && this.pendingPositionUs == j && this.isDynamic == z && this.isPlaceholder == z2) {
            return;
        }
        this.pendingPositionUs = j;
        this.isDynamic = z;
        this.isPlaceholder = z2;
        // Clearing the flag before refreshing makes this and every later timeline unwrapped.
        this.isFirstUpdate = false;
        refreshSourceInfo();
    }
}
