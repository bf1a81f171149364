/*
 * Wraps one child MediaSource inside a CompositeMediaSource and reports the child's media item,
 * single-window flag and initial timeline as its own. Preparing this source prepares the child
 * under the single null id. Each child timeline refresh goes to the subclass through
 * onChildManifestRefreshed. Period ids pass through the overridable transformWindow, while media
 * times and window indexes come back unchanged.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.source.CompositeMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

/**
 * 包装单个子媒体源的基类，媒体项、时间线等信息直接取自子媒体源
 */
public abstract class BaseMediaSource extends CompositeMediaSource<Void> {
    /**
     * The wrapped child source; every delegating getter dereferences it, so it must be non-null.
     */
    public final MediaSource timeline2;

    public BaseMediaSource(MediaSource timeline2) {
        this.timeline2 = timeline2;
    }

    public abstract void onChildManifestRefreshed(Timeline resetTimeline);

    public final void prepareWrappedSource() {
        prepareChildSource(null, timeline2);
    }

    /**
     * Default hook run after the base preparation. A subclass that overrides it must still call
     * prepareWrappedSource, or the child is never prepared and no refresh reaches
     * onChildManifestRefreshed.
     */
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
    public final Timeline getInitialTimeline() {
        return timeline2.getInitialTimeline();
    }


    @Override
    public final void prepareSourceInternal(TransferListener mediaTransferListener) {
        // The listener and handler are set (by the composite source) before onSourceInfoChanged prepares the child.
        super.prepareSourceInternal(mediaTransferListener);
        onSourceInfoChanged();
    }

    @Override
    public final MediaPeriodId getMediaPeriodIdForChildMediaPeriodId(Void id, MediaPeriodId mediaPeriodId) {
        return transformWindow(mediaPeriodId);
    }

    /**
     * Identity by default, so child period ids reach the player unchanged; overrides can remap
     * them.
     */
    public MediaPeriodId transformWindow(MediaPeriodId mediaPeriodId) {
        return mediaPeriodId;
    }

    @Override
    public final long getMediaTimeForChildMediaTime(Void id, long mediaTimeMs, MediaPeriodId mediaPeriodId) {
        return mediaTimeMs;
    }

    @Override
    public final int getWindowIndexForChildWindowIndex(Void id, int windowIndex) {
        return windowIndex;
    }

    @Override
    public final void onChildSourceInfoRefreshed(Void id, MediaSource mediaSource, Timeline newTimeline) {
        onChildManifestRefreshed(newTimeline);
    }
}
