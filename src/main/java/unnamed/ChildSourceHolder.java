package unnamed;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

/**
 * A child source of a composite source with the caller it was prepared with and the listener that
 * forwards its events (used by MediaSourceWrapper and HandlerRegistry, which key these by child).
 */
public final class ChildSourceHolder {
    public final MediaSource mediaSource;
    public final MediaSource.MediaSourceCaller caller;
    public final MediaSourceEventListener callback;

    public ChildSourceHolder(MediaSource mediaSource, MediaSource.MediaSourceCaller caller, MediaSourceEventListener callback) {
        this.mediaSource = mediaSource;
        this.caller = caller;
        this.callback = callback;
    }
}
