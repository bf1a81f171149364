/*
 * Pairs a MediaSourceWrapper built from a spec with a lock object, a listener list, a counter and
 * a closed flag. getValue returns the lock, and getDescriptor reads the wrapper's timeline field
 * on each call.
 */
package unnamed;

import androidx.media3.common.Timeline;
import java.util.ArrayList;

public final class RequestWrapper implements ValueSource3 {

    public final Object mLock;

    public final MediaSourceWrapper connection;

    public final ArrayList listeners;

    public int counter;

    public RequestWrapper(MediaSourceSpec spec, boolean isPreview) {
        connection = new MediaSourceWrapper(spec, isPreview);
        listeners = new ArrayList<>();
        this.mLock = new Object();
    }

    public boolean closed;

    @Override
    public final Object getValue() { return mLock; }

    @Override
    public final Timeline getDescriptor() { return connection.timeline; }
}
