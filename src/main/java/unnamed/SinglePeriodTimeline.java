/*
 * A timeline with exactly one window and one period covering the same span. Period lookups accept
 * only index 0, and the only period uid is a single static object. The window reports the given
 * media item and live configuration, and takes its seekable flag from the constructor. durationUs
 * serves as both the period duration and the window duration.
 */
package unnamed;

import androidx.media3.common.util.Assertions;

import android.net.Uri;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;

public final class SinglePeriodTimeline extends Timeline {
    /**
     * Matching is by identity, so only this exact object finds the period.
     */
    public static final Object PERIOD_UID = new Object();
    public final long durationUs;
    public final long defaultPositionUs;
    public final boolean isDynamic;
    public final MediaItem mediaItem;
    public final MediaItem.LiveConfiguration liveConfiguration;

    static {
        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
        mediaItemBuilder.setMediaId("SinglePeriodTimeline");
        mediaItemBuilder.setUri(Uri.EMPTY);
        mediaItemBuilder.build();
    }

    public SinglePeriodTimeline(long durationUs, boolean isDynamic, boolean useLiveConfiguration, MediaItem mediaItem) {
        // The live configuration is read from the media item only when requested; otherwise it is
        // null.
        MediaItem.LiveConfiguration liveConfiguration = useLiveConfiguration ? mediaItem.liveConfiguration : null;
        this.durationUs = durationUs;
        this.defaultPositionUs = durationUs;
        this.isDynamic = isDynamic;
        // Throws on a null media item, even when no live configuration was read above.
        mediaItem.getClass();
        this.mediaItem = mediaItem;
        this.liveConfiguration = liveConfiguration;
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Any other uid, including null, gives -1.
        return PERIOD_UID.equals(uid) ? 0 : -1;
    }

    @Override
    public final Timeline.Period getPeriod(int i, Timeline.Period period2, boolean setIds) {
        // Only index 0 passes; any other index throws.
        Assertions.checkIndex(i, 0, 1);
        // Ids are set only when setIds is true. The period has window index 0, duration
        // durationUs, position in window 0, no ads, and is not a placeholder.
        period2.set(null, setIds ? PERIOD_UID : null, 0, this.durationUs, 0L, AdPlaybackState.NONE, false);
        return period2;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        Assertions.checkIndex(i, 0, 1);
        return PERIOD_UID;
    }

    @Override
    public final Timeline.Window getWindow(int i, Timeline.Window window2, long positionUs) {
        Assertions.checkIndex(i, 0, 1);
        // The long constants are the "unset" time marker. The flag named isDynamic fills the
        // isSeekable slot, and the window is never dynamic. The window starts at period position 0,
        // its default position is 0, and its duration is defaultPositionUs (equal to durationUs).
        window2.set(Timeline.Window.SINGLE_WINDOW_UID, this.mediaItem, null, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, this.isDynamic, false, this.liveConfiguration, 0L, this.defaultPositionUs, 0, 0, 0L);
        return window2;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }
}
