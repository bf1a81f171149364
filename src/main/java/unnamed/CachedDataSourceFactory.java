/*
 * Creates caching data sources over a shared Cache: an upstream source comes from upstreamFactory
 * when one is set, a CacheDataSink is built only when that upstream exists, and both go to
 * CachingDataSource with this factory's key encoder and flags.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;

public final class CachedDataSourceFactory implements DataSource.Factory {
    public Cache cache;
    public DataSource.Factory upstreamFactory;
    public int flags;
    public final SearchCallbackHub cacheKeyFactory = new SearchCallbackHub();

    @Override
    public final DataSource7 createDataSource() {
        DataSource7 upstream;
        CacheDataSink sink = null;
        DataSource.Factory factory = this.upstreamFactory;
        if (factory == null) {
            upstream = null;
        } else {
            upstream = factory.createDataSource();
        }
        int i = this.flags;
        Cache cas = this.cache;
        // Throws NullPointerException when no cache is set, so cache must be assigned before the
        // first call.
        cas.getClass();
        // Cached writes are only set up when there is an upstream source
        if (upstream != null) {
            new CacheDataSink.Factory().cache = cas;
            // Fragments of at most 5,242,880 bytes (5 MiB), written through a 20,480-byte buffer.
            sink = new CacheDataSink(cas, 5242880L, 20480);
        }
        // With no upstream factory, both the upstream and the sink passed here are null.
        return new CachingDataSource(cas, upstream, this.cacheKeyFactory.createEncoder(), sink, i);
    }
}
