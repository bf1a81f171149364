// Stand-in for the ExoPlayer / media3 RTMP extension RtmpDataSource, which no registry serves: it opens no stream (open fails with an IOException), so the player reports a source error.
package com.google.android.exoplayer2.ext.rtmp;

import android.net.Uri;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import java.io.IOException;

public final class RtmpDataSource implements DataSource {
    private final String scheme;

    public RtmpDataSource() {
        this("rtmp");
    }

    /** A source for another streaming protocol (the RTSP stand-in uses it) that is not available either. */
    public RtmpDataSource(String scheme) {
        this.scheme = scheme;
    }

    public static final class Factory implements DataSource.Factory {
        @Override
        public DataSource createDataSource() {
            return new RtmpDataSource();
        }
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        throw new IOException(scheme + " streaming is not available: " + dataSpec.uri);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        throw new IOException(scheme + " streaming is not available");
    }

    @Override
    public Uri getUri() {
        return null;
    }

    @Override
    public void close() {
    }
}
