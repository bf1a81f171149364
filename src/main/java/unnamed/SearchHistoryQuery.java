/*
 * Room shared statement whose SQL is chosen by queryType. Types 0 to 3 update columns of one
 * search_history row by id, and any other value deletes the row by id.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SearchHistoryQuery extends SharedSQLiteStatement {
    public final int queryType;

    public SearchHistoryQuery(RoomDatabase database, int i) {
        super(database);
        queryType = i;
    }

    @Override
    public final String createQuery() {
        // Bind arguments in the order of the placeholders; for type 1 that is nami_pic, then
        // pic_risk_pass_result, then id.
        switch (queryType) {
            case 0:
                return "UPDATE search_history SET outline = ? WHERE id = ?";
            case 1:
                return "UPDATE search_history SET nami_pic = ?, pic_risk_pass_result = ? WHERE id = ?";
            case 2:
                return "UPDATE search_history SET feedback_state = ? WHERE id = ?";
            case 3:
                return "UPDATE search_history SET pic_risk_pass_result = ? WHERE id = ?";
            default:
                return "DELETE FROM search_history WHERE id = ?";
        }
    }
}
