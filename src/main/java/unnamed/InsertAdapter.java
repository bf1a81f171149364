/*
 * Builds the INSERT that Room compiles to add a BusinessRecord row to business_db0, and binds one
 * record's 27 fields to its placeholders in column order. Room takes the SQL from createQuery,
 * then calls bind for each record it inserts. Nullable fields go through the two static helpers,
 * which bind SQL NULL in place of a missing value.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room insertion adapter of the business_db0 table (BusinessRecordDao.insert, kind 12, the only kind
 * the tree builds): bid 0 lets SQLite choose the next id, which insertAndReturnId returns.
 */
public final class InsertAdapter extends EntityInsertionAdapter<BusinessRecord> {
    public final BusinessRecordDao owner;
    public final int kind;

    public InsertAdapter(BusinessRecordDao owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * OR ABORT makes a constraint violation fail this statement with an exception. nullif(?, 0)
     * turns a bid of 0 into NULL, while any other bid is stored as given.
     */
    @Override
    public String createQuery() {
        return "INSERT OR ABORT INTO `business_db0` (`bid`,`pid`,`module_name`,`business_type`,`class_type`,`req_chance`,`item_id`,`happen_time`,`url`,`url_idx`,`nonce`,`nonce_time`,`try_count`,`params_str`,`app_str`,`gmt_create`,`data_from`,`str_1`,`str_2`,`str_3`,`str_4`,`str_5`,`int_1`,`int_2`,`int_3`,`int_4`,`int_5`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, BusinessRecord record) {
        // Index 1 feeds nullif, so binding a bid of 0 here produces a NULL bid.
        statement.bindLong(1, record.bid);
        // A null pid binds NULL through the helper rather than failing on unboxing.
        bindLong(statement, 2, record.pid == null ? null : Long.valueOf(record.pid));
        // moduleName, businessType, itemId, url and dataFrom go straight to bindString, which
        // rejects null, so these fields must be set before insert.
        statement.bindString(3, record.moduleName);
        statement.bindString(4, record.businessType);
        statement.bindLong(5, record.classType);
        statement.bindLong(6, record.reqChance);
        statement.bindString(7, record.itemId);
        bindLong(statement, 8, record.happenTime);
        statement.bindString(9, record.url);
        statement.bindLong(10, record.urlIndex);
        bindText(statement, 11, record.nonce);
        bindLong(statement, 12, record.nonceTime);
        statement.bindLong(13, record.tryCount);
        bindText(statement, 14, record.paramsStr);
        bindText(statement, 15, record.appStr);
        bindLong(statement, 16, record.gmtCreate);
        statement.bindString(17, record.dataFrom);
        bindText(statement, 18, record.eStr1);
        bindText(statement, 19, record.eStr2);
        bindText(statement, 20, record.eStr3);
        bindText(statement, 21, record.eStr4);
        bindText(statement, 22, record.eStr5);
        bindLong(statement, 23, record.eInt1);
        bindLong(statement, 24, record.eInt2);
        bindLong(statement, 25, record.eInt3);
        bindLong(statement, 26, record.eInt4);
        bindLong(statement, 27, record.eInt5);
    }

    /**
     * Binds NULL for a null string so that optional text columns accept missing values.
     */
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    static void bindLong(SupportSQLiteStatement statement, int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }
}
