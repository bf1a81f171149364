package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;

public final class CachedDataSourceFactory implements DataSource.Factory {
    public ResultCallback9 cache;
    public DataSource.Factory upstreamFactory;
    public int flags;
    public final SearchCallbackHub cacheKeyFactory = new SearchCallbackHub();

    @Override
    public final DataSource7 createDataSource() {
        DataSource7 upstream;
        CacheSink sink = null;
        DataSource.Factory factory = this.upstreamFactory;
        // A null upstreamFactory leaves both upstream and sink null.
        if (factory == null) {
            upstream = null;
        } else {
            upstream = factory.createDataSource();
        }
        int i = this.flags;
        ResultCallback9 cas = this.cache;
        // cache must be set. getClass throws NullPointerException on null.
        cas.getClass();
        // Cached writes are only set up when there is an upstream source
        if (upstream != null) {
            new CacheSinkFactory().cache = cas;
            // 5242880 bytes is 5 MiB, and 20480 bytes is 20 KiB.
            sink = new CacheSink(cas, 5242880L, 20480);
        }
        return new CachingDataSource(cas, upstream, this.cacheKeyFactory.createEncoder(), sink, i);
    }
}
