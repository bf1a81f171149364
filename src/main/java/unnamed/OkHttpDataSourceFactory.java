/*
 * Supplies ExoPlayer with OkHttp-backed data sources. Each createDataSource call builds a new
 * OkHttpStreamSource that shares this factory's call factory, user agent and request properties,
 * and attaches the transfer listener when one is set.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class OkHttpDataSourceFactory implements DataSource.Factory {
    /**
     * Mutable and read at each creation, so a change affects only sources created afterwards. May
     * be null.
     */
    public String userAgent;
    public TransferListener transferListener;
    public final Call.Factory callFactory;
    /**
     * Every source built here receives this same RequestProperties instance.
     */
    public final HttpDataSource.RequestProperties pool;

    public OkHttpDataSourceFactory(OkHttpClient okHttpClient) {
        this.callFactory = okHttpClient;
        this.pool = new HttpDataSource.RequestProperties();
    }

    @Override // com.google.android.exoplayer2.upstream.DataSource.Factory
    public final StreamSource createDataSource() {
        OkHttpStreamSource source = new OkHttpStreamSource(this.callFactory, this.userAgent, this.pool);
        TransferListener listener = this.transferListener;
        // With no listener set, the source is returned without one.
        if (listener != null) {
            source.addTransferListener(listener);
        }
        return source;
    }
}
