/*
 * Resolves a content URI to a local File by reading the _data column of the first row the content
 * resolver returns, and passes the File to the Glide callback. A null cursor, an empty result or
 * an empty path is reported to onLoadFailed as a FileNotFoundException. cancel and cleanup do
 * nothing, because the query and the cursor close both happen inside loadData.
 */
package unnamed;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.DataSource;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import com.bumptech.glide.Priority;

public final class MediaStoreFileFetcher implements DataFetcher {
    public static final String[] DATA_PROJECTION = {"_data"};
    public final Context context;
    public final Uri uri;

    @Override
    public final void cancel() {
    }

    @Override
    public final void cleanup() {
    }

    public MediaStoreFileFetcher(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Class getDataClass() {
        return File.class;
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback fetchCallback) {
        Cursor cursorQuery = this.context.getContentResolver().query(this.uri, DATA_PROJECTION, null, null, null);
        String str = null;
        if (cursorQuery != null) {
            try {
                if (cursorQuery.moveToFirst()) {
                    // getColumnIndexOrThrow throws if the projection has no _data column. The
                    // finally block still closes the cursor.
                    str = cursorQuery.getString(cursorQuery.getColumnIndexOrThrow("_data"));
                }
            } finally {
                cursorQuery.close();
            }
        }
        // TextUtils.isEmpty covers both the null left by an empty cursor and an empty path string.
        if (TextUtils.isEmpty(str)) {
            fetchCallback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + this.uri));
            return;
        }
        fetchCallback.onDataReady(new File(str));
    }
}
