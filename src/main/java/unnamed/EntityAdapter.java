package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room deletion adapter of the business_db0 table (BusinessRecordDao's callback, kind 4, the only kind
 * the tree builds): deletes the row of the record's bid. No DAO method of the tree calls it yet.
 */
public final class EntityAdapter extends EntityDeletionOrUpdateAdapter<BusinessRecord> {
    public final BusinessRecordDao owner;
    public final int kind;

    public EntityAdapter(BusinessRecordDao owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `business_db0` WHERE `bid` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, BusinessRecord record) {
        statement.bindLong(1, record.bid);
    }
}
