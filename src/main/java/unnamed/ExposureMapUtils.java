package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashSet;
import java.util.Map;

/**
 * Shared helpers of the Room *_Impl classes and their schema callback (the pieces each generated
 * database repeats: the mismatch message, the last column put before the foreign-key set, the
 * checkpoint after clearAllTables).
 */
public final class ExposureMapUtils {
    private ExposureMapUtils() {
    }

    public static String concat(String head, Object expected, String middle, Object found) {
        return head + expected + middle + found;
    }

    /** Puts the table's last column and returns the (empty) foreign-key set of the given capacity. */
    public static HashSet putAndCreateSet(Map map, String name, Object column, int capacity) {
        map.put(name, column);
        return new HashSet(capacity);
    }

    /** Runs the checkpoint pragma; answers whether a transaction is still open (then VACUUM can't run). */
    public static boolean runPragma(SupportSQLiteDatabase db, String pragma) {
        db.query(pragma).close();
        return db.inTransaction();
    }

    public static boolean checkpointWal(SupportSQLiteDatabase db, String pragma) {
        return runPragma(db, pragma);
    }

    /** The data-class hash step for a boolean field (as TimeTileBean.hashCode calls it). */
    public static int hashBoolean(boolean value, int result, int multiplier) {
        return (result + Boolean.hashCode(value)) * multiplier;
    }

    /** Whether a request state (Glide's RequestState as ordinal + 1: 1 running, 2 paused, 3 cleared, 4 success, 5 failed) is complete. */
    public static boolean isComplete(int state) {
        return state == 4 || state == 5;
    }
}
