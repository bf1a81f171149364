package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO of the business database's business_cache_url table, built by BusinessDatabase_Impl
 * (urlParamsDao()). No file in the tree calls a query of it; it holds the database it was built on.
 */
public final class UrlParamsDao {
    public final RoomDatabase database;

    public UrlParamsDao(RoomDatabase database) {
        this.database = database;
    }
}
