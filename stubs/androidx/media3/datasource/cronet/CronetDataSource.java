// Stand-in for the media3 Cronet extension's CronetDataSource (the extension is not served here): its factory
// hands on to media3's DefaultHttpDataSource with the same user agent and request properties.
package androidx.media3.datasource.cronet;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import java.util.Map;
import java.util.concurrent.Executor;
import org.chromium.net.CronetEngine;

@UnstableApi
public final class CronetDataSource {
    private CronetDataSource() {
    }

    public static final class Factory implements DataSource.Factory {
        private final DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory();

        public Factory(CronetEngine cronetEngine, Executor executor) {
        }

        public Factory setUserAgent(String userAgent) {
            http.setUserAgent(userAgent);
            return this;
        }

        public Factory setDefaultRequestProperties(Map<String, String> defaultRequestProperties) {
            http.setDefaultRequestProperties(defaultRequestProperties);
            return this;
        }

        @Override
        public DataSource createDataSource() {
            return http.createDataSource();
        }
    }
}
