package unnamed;

import android.os.Looper;

public final class SessionProviderImpl implements ResourceLoader2 {
    /**
     * Media items without init data need no session and get null. Items with init data always get
     * a session that has failed with 6001.
     */
    @Override
    public final Closeable2 createSession(EventDispatchers eventDispatchers, SourceHolder3 mediaItem) {
        return mediaItem.initData == null ? null : new FailedSession(new SessionException(6001, new UnsupportedTypeException()));
    }

    @Override
    public final void initialize(Looper playbackLooper, PlaybackListener playerId) {
    }

    @Override
    public final int getPriority(SourceHolder3 source) {
        return source.initData != null ? 1 : 0;
    }
}
