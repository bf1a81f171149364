/*
 * Describes media as one window holding one period, with the period's duration fixed at
 * construction. Window and period lookups accept only index 0 and fill the caller's Window or
 * Period object in place, and the period is identified by the shared PERIOD_ID object.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.util.Assertions;

public final class SinglePeriodTimeline2 extends Timeline {
    /**
     * The id of the period in the single period timeline.
     */
    public static final Object PERIOD_ID = new Object();

    public final long durationUs;
    public final long defaultPositionUs;
    public final boolean isStatic;
    public final MediaItem.LiveConfiguration tag;
    public final MediaItem mediaItem;

    static {
        MediaItem.Builder builder = new MediaItem.Builder();
        builder.setMediaId("SinglePeriodTimeline");
        builder.setUri(Uri.EMPTY);
        builder.build();
    }

    /**
     * @param durationUs The duration of the period.
     * @param isStatic   Whether the window should be flagged as static.
     * @param useTag     Whether to take the tag from the given media item.
     */
    public SinglePeriodTimeline2(long durationUs, boolean isStatic, boolean useTag,
                                 MediaItem mediaItem) {
        // When useTag is true this reads mediaItem directly; the getClass call below throws for a
        // null mediaItem in the other case too.
        MediaItem.LiveConfiguration tag = useTag ? mediaItem.liveConfiguration : null;
        this.durationUs = durationUs;
        this.defaultPositionUs = durationUs;
        this.isStatic = isStatic;
        mediaItem.getClass();
        this.mediaItem = mediaItem;
        this.tag = tag;
    }

    @Override
    public int getWindowCount() {
        return 1;
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        // Only the PERIOD_ID object matches; any other uid, null included, gives -1.
        return PERIOD_ID.equals(uid) ? 0 : -1;
    }

    @Override
    public Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
        Assertions.checkIndex(periodIndex, 0, 1);
        // The period's uid is PERIOD_ID only when setIds is true; its id is null, it belongs to
        // window 0, starts at offset 0, lasts durationUs and has no ads.
        Object id = setIds ? PERIOD_ID : null;
        period.set(
                null,
                id,
                0,
                durationUs,
                0L,
                AdPlaybackState.NONE,
                false);
        return period;
    }

    @Override
    public int getPeriodCount() {
        return 1;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        Assertions.checkIndex(periodIndex, 0, 1);
        return PERIOD_ID;
    }

    @Override
    public Timeline.Window getWindow(
            int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
        Assertions.checkIndex(windowIndex, 0, 1);
        // Fills the window with the single-window uid, the media item, no manifest, the sentinel
        // -9223372036854775807 three times, isStatic, the tag and defaultPositionUs, which equals
        // durationUs; both period indices are 0.
        window.set(
                Timeline.Window.SINGLE_WINDOW_UID,
                mediaItem,
                null,
                -9223372036854775807L,
                -9223372036854775807L,
                -9223372036854775807L,
                isStatic,
                false,
                tag,
                0L,
                defaultPositionUs,
                0,
                0,
                0L);
        return window;
    }
}
