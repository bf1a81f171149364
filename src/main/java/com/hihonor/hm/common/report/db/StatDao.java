/*
 * Reads and writes stat_info rows through Room. loadEvents runs a query bound to one date and
 * event id and maps each cursor row onto a StatInfo. saveEvents writes a whole list inside one
 * transaction through updateAdapter. Both methods assert that they are not called inside a
 * suspending transaction. The database and adapter fields must be set before either method is
 * called.
 */
package com.hihonor.hm.common.report.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.hihonor.hm.common.report.db.entity.StatInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.Aggregation2;
import unnamed.StatInfoInsertAdapter;

/**
 * DAO of the stat_info table (one row per statistic and day), built by StatDatabase_Impl.
 * Its callers: DatabaseUpdateRunnable loads a day's rows of an event and saves the
 * merged list back.
 */
public final class StatDao {
    public RoomDatabase database;
    public StatInfoInsertAdapter insertAdapter;
    public StatInfoInsertAdapter updateAdapter;

    /** The rows of {@code eventId} stored for {@code date} (yyyy-MM-dd). */
    public ArrayList<StatInfo> loadEvents(String date, String eventId) {
        // The two placeholders are bound by position: 1 is the date and 2 is the event id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM stat_info WHERE date = ? AND eventId = ?", 2);
        query.bindString(1, date);
        query.bindString(2, eventId);
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        ArrayList<StatInfo> result = new ArrayList<>();
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            while (cursor.moveToNext()) {
                StatInfo info = new StatInfo(cursor.getString(cursor.getColumnIndexOrThrow("serviceTag")),
                        cursor.getString(cursor.getColumnIndexOrThrow("eventId")));
                int idIndex = cursor.getColumnIndexOrThrow("id");
                // A null id column gives a null id rather than 0.
                info.id = cursor.isNull(idIndex) ? null : cursor.getLong(idIndex);
                try {
                    info.date = format.parse(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                } catch (ParseException e) {
                    // A stored date that does not parse as yyyy-MM-dd fails the whole load instead
                    // of skipping the row.
                    throw new IllegalStateException(e);
                }
                info.dimension = cursor.getString(cursor.getColumnIndexOrThrow("dimension"));
                info.statObj = cursor.getString(cursor.getColumnIndexOrThrow("statObj"));
                // The aggregation is stored as its name and is turned back into a value here.
                info.statMethod = Aggregation2.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("statMethod")));
                info.statValue = cursor.getLong(cursor.getColumnIndexOrThrow("statValue"));
                result.add(info);
            }
        } finally {
            // These run even when mapping throws, so the cursor and the pooled query are always
            // given back.
            cursor.close();
            query.release();
        }
        return result;
    }

    /** Inserts the rows, replacing those whose id is already stored. */
    public void saveEvents(List<StatInfo> infos) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If the insert throws, the transaction is never marked successful, so endTransaction
            // rolls back the whole list.
            updateAdapter.insert(infos);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
