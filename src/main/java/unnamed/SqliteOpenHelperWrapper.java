/*
 * DatabaseHelper that builds its database open helper lazily through DatabaseHelperFactory,
 * passing itself along. The context, name, callback and read-only and in-memory flags are stored
 * here. The helper is created on the first getWritableDatabase call. The write-ahead-logging
 * setting and close only reach the helper once it exists, and the setting is always recorded in
 * writeAheadLogging.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SqliteOpenHelperWrapper implements DatabaseHelper {
    public final DatabaseCallback callback;
    public final Context context;
    public final Lazy delegate;
    public final boolean inMemory;
    public final boolean readOnly;
    public boolean writeAheadLogging;
    public final String name;

    /**
     * z becomes readOnly and z2 inMemory; str is not null-checked, unlike context and the
     * callback.
     */
    public SqliteOpenHelperWrapper(Context context, String str, DatabaseCallback databaseCallback, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(databaseCallback, "callback");
        this.context = context;
        this.name = str;
        this.callback = databaseCallback;
        this.readOnly = z;
        this.inMemory = z2;
        // Nothing is opened here; construction waits until delegate.getValue() is first called.
        this.delegate = CommonUtils.lazyOf(new DatabaseHelperFactory(this, 4));
    }

    public final SupportSQLiteDatabase getWritableDatabase() {
        // Creates the helper on first use; true asks it for a writable database.
        return ((DatabaseOpenHelper) this.delegate.getValue()).getDatabase(true);
    }

    public final void setWriteAheadLoggingEnabled(boolean z) {
        // Only touch the helper once it has been created.
        if (this.delegate.value != CrossDeviceReporter.tertiaryInstance) {
            SQLiteOpenHelper helper = (DatabaseOpenHelper) this.delegate.getValue();
            Intrinsics.checkNotNullParameter(helper, "sQLiteOpenHelper");
            helper.setWriteAheadLoggingEnabled(z);
        }
        // Recorded even when the helper has not been built yet.
        this.writeAheadLogging = z;
    }

    @Override
    public final void close() {
        // Closing before first use does nothing, so close never forces the helper to be created.
        if (this.delegate.value != CrossDeviceReporter.tertiaryInstance) {
            ((DatabaseOpenHelper) this.delegate.getValue()).close();
        }
    }
}
