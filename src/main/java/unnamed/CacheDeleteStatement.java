/*
 * Supplies Room's shared, reusable statement with one of three DELETE queries on
 * business_cache_url, chosen by the queryType given at construction.
 */
package unnamed;

import androidx.room.SharedSQLiteStatement;

import com.hihonor.search.feature.mainpage.domain.logic.business.db.BusinessDatabase;

public final class CacheDeleteStatement extends SharedSQLiteStatement {
    public final int queryType;

    public CacheDeleteStatement(BusinessDatabase database, int queryType) {
        super(database);
        this.queryType = queryType;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (queryType) {
            case 0:
                // Type 0 deletes the rows of one bid, which is bound at index 1.
                return "DELETE FROM business_cache_url where bid=?";
            case 1:
                return "DELETE FROM business_cache_url";
            default:
                // Any other type, for example 2, deletes by item_id and then nonce, bound at
                // indexes 1 and 2.
                return "DELETE FROM business_cache_url where item_id=? and nonce=?";
        }
    }

}
