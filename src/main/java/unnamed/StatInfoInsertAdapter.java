/*
 * A Room insertion adapter for stat_info rows whose mode picks the conflict policy. Mode 0 uses
 * INSERT OR ABORT and any other mode uses INSERT OR REPLACE. Both modes bind the same eight
 * columns in the same order, and bind casts each entity to StatInfo. Placeholder positions 1 to 8
 * in bindStatInfo must match the column list in createQuery, or values land in the wrong columns.
 */
package unnamed;

import com.hihonor.hm.common.report.db.StatDao;
import com.hihonor.hm.common.report.db.StatDatabase;
import com.hihonor.hm.common.report.db.entity.StatInfo;

import java.text.SimpleDateFormat;
import java.util.Locale;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

public final class StatInfoInsertAdapter extends EntityInsertionAdapter {
    public final int mode;
    public final StatDao owner;

    public StatInfoInsertAdapter(StatDao popLayerArgs, StatDatabase statDatabase, int mode) {
        super(statDatabase);
        this.mode = mode;
        this.owner = popLayerArgs;
    }

    /**
     * Binds one StatInfo to the prepared statement; null fields become SQL NULL.
     */
    public final void bindStatInfo(SupportSQLiteStatement statement, StatInfo entity) {
        int mode = this.mode;
        switch (mode) {
            case 0: {
                Long id = entity.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id.longValue());
                }
                // A new formatter is made on each call, so no formatter state is shared between
                // threads. The time of day is dropped, so two events on the same calendar day in
                // the default time zone store the same text.
                String formattedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(entity.date);
                if (formattedDate == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, formattedDate);
                }
                String serviceTag = entity.serviceTag;
                if (serviceTag == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, serviceTag);
                }
                String eventId = entity.eventId;
                if (eventId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, eventId);
                }
                String dimension = entity.dimension;
                if (dimension == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, dimension);
                }
                String statObj = entity.statObj;
                if (statObj == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, statObj);
                }
                // The column stores the enum constant's name(); a null statMethod throws
                // NullPointerException here, before the value is bound.
                String statMethod = entity.statMethod.name();
                if (statMethod == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, statMethod);
                }
                // statValue is bound last, at position 8, matching the final column in the query.
                Long statValue = entity.statValue;
                if (statValue == null) {
                    statement.bindNull(8);
                    break;
                } else {
                    statement.bindLong(8, statValue.longValue());
                    break;
                }
            }
            // Binds exactly as mode 0 does; modes differ only in the query text.
            default: {
                Long id = entity.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id.longValue());
                }
                String formattedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(entity.date);
                if (formattedDate == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, formattedDate);
                }
                String serviceTag = entity.serviceTag;
                if (serviceTag == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, serviceTag);
                }
                String eventId = entity.eventId;
                if (eventId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, eventId);
                }
                String dimension = entity.dimension;
                if (dimension == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, dimension);
                }
                String statObj = entity.statObj;
                if (statObj == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, statObj);
                }
                String statMethod = entity.statMethod.name();
                if (statMethod == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, statMethod);
                }
                Long statValue = entity.statValue;
                if (statValue == null) {
                    statement.bindNull(8);
                    break;
                } else {
                    statement.bindLong(8, statValue.longValue());
                    break;
                }
            }
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Both branches bind the same way, so the mode does not change how values are bound.
        switch (this.mode) {
            case 0:
                bindStatInfo(statement, (StatInfo) entity);
                break;
            default:
                bindStatInfo(statement, (StatInfo) entity);
                break;
        }
    }

    @Override
    public final String createQuery() {
        // Mode 0 falls out of the switch to the ABORT query; any other mode returns the REPLACE
        // query.
        switch (this.mode) {
            case 0:
                break;
            default:
                return "INSERT OR REPLACE INTO `stat_info` (`id`,`date`,`serviceTag`,`eventId`,`dimension`,`statObj`,`statMethod`,`statValue`) VALUES (?,?,?,?,?,?,?,?)";
        }
        // With ABORT, a row that conflicts with an existing one makes SQLite fail the statement,
        // while REPLACE deletes the conflicting row and inserts the new one.
        return "INSERT OR ABORT INTO `stat_info` (`id`,`date`,`serviceTag`,`eventId`,`dimension`,`statObj`,`statMethod`,`statValue`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
