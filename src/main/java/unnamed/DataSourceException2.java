/*
 * IOException carrying a DataSpec and a cause; the constructor keeps only those two of its five
 * arguments.
 */
package unnamed;

import androidx.media3.datasource.DataSpec;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

public final class DataSourceException2 extends IOException {
    public final DataSpec dataSpec;

    public DataSourceException2(DataSpec dataSpec, Uri uri, Map map, long j, Exception exc) {
        super(exc);
        this.dataSpec = dataSpec;
    }
}
