/*
 * Room shared DELETE statement whose SQL is picked by mode: 0 deletes by bid, 1 empties
 * business_db0, and any other value deletes by item_id and nonce.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.domain.logic.business.db.BusinessDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DbComponentFactory extends SharedSQLiteStatement {

  public final int mode;

  public DbComponentFactory(BusinessDatabase db, int i) {
    super(db);
    this.mode = i;
  }

  @Override // androidx.room.SharedSQLiteStatement
  public final String createQuery() {
    int i = this.mode;
    if (i == 0) {
      return "DELETE FROM business_db0 where bid=?";
    }
    // Only exactly 1 reaches the unfiltered delete; mode 2 or -1 binds two arguments.
    if (i != 1) {
      return "DELETE FROM business_db0 where item_id=? and nonce=?";
    }
    return "DELETE FROM business_db0";
  }
}
