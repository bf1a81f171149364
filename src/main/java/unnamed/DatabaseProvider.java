/*
 * Supplies readable and writable SQLiteDatabase handles to its callers.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseProvider {
   SQLiteDatabase getReadableDatabase();
   SQLiteDatabase getWritableDatabase();
}
