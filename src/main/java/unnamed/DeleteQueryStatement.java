/*
 * Gives Room's SharedSQLiteStatement one of five fixed DELETE statements, chosen by queryId when
 * createQuery runs. Ids 0 and 1 take one and two bound parameters; ids 2 and 3 clear whole tables.
 * Any other id, including a negative one, falls to the app_sub_service_data statement. The
 * argument field is only stored here.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteQueryStatement extends SharedSQLiteStatement {

    public final int queryId;
    public final Object argument;

    public DeleteQueryStatement(Object obj, RoomDatabase database, int i) {
        super(database);
        this.queryId = i;
        this.argument = obj;
    }

    @Override
    public final String createQuery() {
        switch (this.queryId) {
            case 0:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 1:
                return "DELETE FROM downloadinfo WHERE userID=? AND taskID=?";
            case 2:
                return "DELETE FROM RemoteConfigs";
            case 3:
                return "DELETE FROM up_cache";
            default:
                return "DELETE FROM app_sub_service_data";
        }
    }
}
