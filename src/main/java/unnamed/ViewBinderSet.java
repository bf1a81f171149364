/*
 * Room DAO for AppSubServiceData rows. The constructor builds its statement helpers around the
 * given database, clearAppSubServices runs the prepared delete statement in its own transaction,
 * and saveAppSubServices hands the array to SaveSubServicesAction.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hihonor.search.feature.mainpage.data.db.entity.AppSubServiceData;

public final class ViewBinderSet implements AppSubServiceDao {
    public final RoomDatabase host;
    public final AppSubServiceConverters listeners;
    public final DeleteQueryStatement secondaryBinder;
    public final LocalConfigLoader primaryBinder;

    public ViewBinderSet(RoomDatabase database) {
        this.listeners = AppSubServiceConverters.INSTANCE;
        this.host = database;
        this.primaryBinder = new LocalConfigLoader(this, database, 10);
        new CallbackDispatcher(this, database, 2);

        this.secondaryBinder = new DeleteQueryStatement(this, database, 4);
    }

    @Override
    public RoomDatabase getDatabase() {
        return host;
    }

    /** Deletes every stored row (secondaryBinder: DELETE FROM app_sub_service_data). */
    @Override
    public void clearAppSubServices() {
        // Fails fast when called from inside a suspending Room transaction.
        host.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = secondaryBinder.acquire();
        host.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // The transaction is marked successful only after the delete returns; if the delete
            // throws, endTransaction rolls it back.
            host.setTransactionSuccessful();
        } finally {
            host.endTransaction();
            // The statement is released in finally, so it goes back for reuse even after a
            // failure.
            secondaryBinder.release(statement);
        }
    }

    /** Inserts the rows in one transaction (SaveSubServicesAction). */
    @Override
    public void saveAppSubServices(AppSubServiceData[] subServices) throws Exception {
        new SaveSubServicesAction(this, subServices).callInternal();
    }
}
