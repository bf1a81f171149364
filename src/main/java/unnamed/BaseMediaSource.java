package unnamed;

import com.google.android.exoplayer2.MediaItem;

/**
 * 包装单个子媒体源的基类，媒体项、时间线等信息直接取自子媒体源
 */
public abstract class BaseMediaSource extends CompositeMediaSource<Void> {
    /**
     * The single child source. Media item, window and timeline queries are answered from it
     * directly.
     */
    public final MediaSourceConfig timeline2;

    public BaseMediaSource(MediaSourceConfig timeline2) {
        this.timeline2 = timeline2;
    }

    public abstract void onChildManifestRefreshed(Timeline resetTimeline);

    public final void prepareWrappedSource() {
        prepareChildSource(null, timeline2);
    }

    public void onSourceInfoChanged() {
        prepareWrappedSource();
    }

    @Override
    public final MediaItem getMediaItem() {
        return timeline2.getMediaItem();
    }

    @Override
    public final boolean isSingleWindow() {
        return timeline2.isSingleWindow();
    }

    @Override
    public final Timeline getTimeline() {
        return timeline2.getTimeline();
    }


    @Override
    public final void prepareSourceInternal(PlaybackInfo mediaTransferListener) {
        // The listener and handler are set before onSourceInfoChanged prepares the child.
        this.mediaTransferListener = mediaTransferListener;
        eventHandler = BinarySearch.createHandler(null);
        onSourceInfoChanged();
    }

    @Override
    public final KeyedValue2 getMediaPeriodId(Void id, KeyedValue2 mediaPeriodId) {
        // The null Void id marks the only child. Subclasses can remap period ids through
        // transformWindow, which returns the id unchanged by default.
        return transformWindow(mediaPeriodId);
    }

    public KeyedValue2 transformWindow(KeyedValue2 mediaPeriodId) {
        return mediaPeriodId;
    }

    /**
     * Times and window indices pass through unchanged, since the child shares this source's
     * timeline.
     */
    @Override
    public final long getChildMediaTime(Void id, long mediaTimeMs) {
        return mediaTimeMs;
    }

    @Override
    public final int getChildWindowIndex(int windowIndex, Void id) {
        return windowIndex;
    }

    @Override
    public final void onChildSourceInfoRefreshed(Void id, MediaSourceConfig mediaSource, Timeline newTimeline) {
        // Each child timeline refresh is handed to the subclass.
        onChildManifestRefreshed(newTimeline);
    }
}
