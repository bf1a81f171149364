/*
 * Media3 data source contract: open a DataSpec and get a length, read through DataReader, report
 * the URI, and close with a set of specific exception types.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.DataReader;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public interface DataSource7 extends DataReader {
    void addTransferListener(TransferListener listener);

    void close() throws IOException, ErrorCodeException, WrappedRuntimeException2, AsrException, DataSourceException, ErrorCodeException5;

    default Map getHeaders() {
        // Sources without response headers inherit this immutable empty map.
        return Collections.emptyMap();
    }

    Uri getUri();

    long open(DataSpec request) throws IOException;
}
