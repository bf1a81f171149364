/*
 * Wraps a media source in a MaskingMediaSource and identifies it by a fresh object. The masked
 * timeline serves as its descriptor and that object as its value.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MaskingMediaSource;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.ArrayList;

public final class MediaSourceHolder implements ValueSource3 {
    public final MaskingMediaSource mediaSource;
    public int activeCount;
    public final ArrayList activeMediaPeriodIds = new ArrayList();
    public boolean released;
    public final Object uid;

    public MediaSourceHolder(MediaSource source, boolean isAtomic) {
        mediaSource = new MaskingMediaSource(source, isAtomic);
        // A new Object per holder gives each holder an identity that equals no other holder's uid.
        this.uid = new Object();
    }

    @Override
    public final Timeline getDescriptor() {
        return mediaSource.getTimeline();
    }

    @Override
    public final Object getValue() {
        return this.uid;
    }
}
