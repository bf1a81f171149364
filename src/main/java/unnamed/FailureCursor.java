/*
 * Provides one shared cursor with columns code, msg and data, holding a single failure row (-1,
 * "fail", null).
 */
package unnamed;

import android.database.MatrixCursor;

public final class FailureCursor extends MatrixCursor {
    public static final FailureCursor FAILURE;
    public static final String[] COLUMNS = new String[]{"code", "msg", "data"};

    static {
        // Runs once, when the class loads, before the shared row is built.
        SearchCallbackHub.createMypageStatusTable(null);
        FailureCursor cursor = new FailureCursor();
        cursor.addRow(new Object[]{-1, "fail", null});
        FAILURE = cursor;
    }

    public FailureCursor() {
        super(COLUMNS);
    }
}
