/*
 * Contract for running a query on a content Uri and returning a Cursor.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface ContentQueryProvider {
    Cursor query(Uri uri);
}
