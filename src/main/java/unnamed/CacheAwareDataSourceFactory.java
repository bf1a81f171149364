/*
 * Creates ExoPlayer DefaultDataSource instances that each wrap a source from the upstream factory
 * and carry the current transfer listener, if one is set.
 */
package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

public final class CacheAwareDataSourceFactory implements DataSource.Factory {
    /**
     * Read on every createDataSource call, so a listener set later reaches only sources created
     * after that.
     */
    public com.google.android.exoplayer2.upstream.TransferListener transferListener;
    public final Context appContext;
    public final DataSource.Factory upstreamFactory;

    public CacheAwareDataSourceFactory(Context context, DataSource.Factory upstreamFactory) {
        this.appContext = context.getApplicationContext();
        this.upstreamFactory = upstreamFactory;
    }

    @Override
    public final DataSource createDataSource() {
        DataSource upstream = this.upstreamFactory.createDataSource();
        // DefaultDataSource serves local schemes itself and passes other URIs, such as http, to
        // upstream.
        DefaultDataSource dataSource = new DefaultDataSource(this.appContext, upstream);
        com.google.android.exoplayer2.upstream.TransferListener listener = this.transferListener;
        if (listener != null) {
            dataSource.addTransferListener(listener);
        }
        return dataSource;
    }
}
