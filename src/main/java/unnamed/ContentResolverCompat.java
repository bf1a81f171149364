/*
 * Runs a ContentResolver query, casting the untyped signal to CancellationSignal, so any other
 * non-null object fails with ClassCastException.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

public abstract class ContentResolverCompat {
    public static Cursor query(ContentResolver cr, Uri uri, String[] projection, String selection, String[] selectionArgs, String orderBy, Object signal) {
        return cr.query(uri, projection, selection, selectionArgs, orderBy, (CancellationSignal) signal);
    }
}
