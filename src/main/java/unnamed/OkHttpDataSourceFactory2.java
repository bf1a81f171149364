/*
 * Creates a new Media3 OkHttpDataSource on each createDataSource call. Each one uses the shared
 * OkHttp client, the current user agent and the single RequestPropertyMap instance. The setters
 * only change fields read at creation time, so a new user agent or listener affects only data
 * sources created afterwards.
 */
package unnamed;

import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.datasource.DataSource;

import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class OkHttpDataSourceFactory2 implements DataSource.Factory {
    public final Call.Factory callFactory;
    public final RequestPropertyMap datasourceFactory;
    public TransferListener listener;
    public String userAgent;

    public OkHttpDataSourceFactory2(OkHttpClient okHttpClient) {
        this.callFactory = okHttpClient;
        this.datasourceFactory = new RequestPropertyMap(0);
    }

    public final void setDefaultRequestProperties(Map map) {
        // Adds the map's entries into the property map that every data source from this factory
        // receives.
        this.datasourceFactory.setAll(map);
    }

    public final void setTransferListener(TransferListener listener) {
        this.listener = listener;
    }

    public final void setUserAgent(String str) {
        this.userAgent = str;
    }

    @Override // androidx.media3.datasource.DataSource.Factory
    public final DataSource createDataSource() {
        // userAgent may still be null if setUserAgent was never called.
        OkHttpDataSource dataSource = new OkHttpDataSource(this.callFactory, this.userAgent, this.datasourceFactory);
        TransferListener transferListener2 = this.listener;
        // A transfer listener is attached only when one has been set.
        if (transferListener2 != null) {
            dataSource.addTransferListener(transferListener2);
        }
        return dataSource;
    }
}
