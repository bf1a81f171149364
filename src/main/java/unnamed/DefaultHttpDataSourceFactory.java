/*
 * Builds HTTP data sources from settings held in the factory's mutable fields: user agent, a
 * request-properties map, a content-type predicate, and connect and read timeouts that start at
 * 8000.
 */
package unnamed;

import androidx.media3.datasource.TransferListener;
import com.google.android.exoplayer2.upstream.DataSource;

public final class DefaultHttpDataSourceFactory implements DataSource.Factory {
    public TransferListener transferListener;
    public Predicate2 contentTypePredicate;
    public String userAgent;
    public final SnapshotMap requestProperties = new SnapshotMap(2);
    public int connectTimeoutMillis = 8000;
    public int readTimeoutMillis = 8000;

    @Override
    public final DataSource7 createDataSource() {
        DefaultHttpDataSourceFactory defaultHttpDataSourceFactory = this;
        // The fields are read at call time, so changing userAgent or the timeouts only affects
        // sources created afterwards. The transfer listener is attached only when it is set.
        TransferTracker2 defaultHttpDataSource = new DefaultHttpDataSource(defaultHttpDataSourceFactory.userAgent, defaultHttpDataSourceFactory.connectTimeoutMillis, defaultHttpDataSourceFactory.readTimeoutMillis, defaultHttpDataSourceFactory.requestProperties, defaultHttpDataSourceFactory.contentTypePredicate);
        TransferListener playbackInfo = defaultHttpDataSourceFactory.transferListener;
        if (playbackInfo != null) {
            defaultHttpDataSource.addTransferListener(playbackInfo);
        }
        return defaultHttpDataSource;
    }
}
