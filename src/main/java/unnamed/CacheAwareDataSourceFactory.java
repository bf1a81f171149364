package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;

public final class CacheAwareDataSourceFactory implements DataSource.Factory {
    public qe9 transferListener;
    public final Context appContext;
    public final DataSource.Factory upstreamFactory;

    public CacheAwareDataSourceFactory(Context context, DataSource.Factory upstreamFactory) {
        // Keeps the application context so the factory does not hold a shorter-lived context.
        this.appContext = context.getApplicationContext();
        this.upstreamFactory = upstreamFactory;
    }

    @Override
    public final pp1 i() {
        pp1 upstream = this.upstreamFactory.i();
        yu1 dataSource = new yu1(this.appContext, upstream);
        // Only a listener set before this call is attached to the new source.
        qe9 listener = this.transferListener;
        if (listener != null) {
            dataSource.m(listener);
        }
        return dataSource;
    }
}
