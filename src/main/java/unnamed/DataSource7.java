package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public interface DataSource7 extends DataReader3 {
    void addTransferListener(PlaybackInfo listener);

    void close() throws ReleaseException, ErrorCodeException, WrappedRuntimeException2, AsrException, DataSourceException, ErrorCodeException5;

    /**
     * Defaults to an empty, unmodifiable map for sources that have no headers.
     */
    default Map getHeaders() {
        return Collections.emptyMap();
    }

    Uri getUri();

    long open(OpenRequest request) throws IOException;
}
