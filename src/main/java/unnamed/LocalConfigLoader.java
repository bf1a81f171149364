package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hihonor.search.feature.mainpage.data.db.entity.AppSubServiceData;

/**
 * The app database's insertion adapter of app_sub_service_data (ViewBinderSet's primaryBinder,
 * kind 10): a row with the same id is replaced. The lists are stored as JSON text through the
 * owner's converters (AppSubServiceConverters).
 */
public final class LocalConfigLoader extends EntityInsertionAdapter<AppSubServiceData> {
    public final ViewBinderSet owner;
    public final int kind;

    public LocalConfigLoader(ViewBinderSet owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `app_sub_service_data` (`id`,`businessId`,`pkg_name`,`app_name`,`app_type`,`app_sub_service`,`service_style`,`keyword`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, AppSubServiceData data) {
        // A null id lets AUTOINCREMENT choose one.
        if (data.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, data.getId());
        }
        bindText(statement, 2, data.getBusinessId());
        statement.bindString(3, data.getPkgName());
        statement.bindString(4, data.getAppName());
        bindText(statement, 5, data.getAppType());
        bindText(statement, 6, AppSubServiceConverters.serviceListToText(data.getAppSubServiceList()));
        statement.bindString(7, data.getServiceStyle());
        bindText(statement, 8, AppSubServiceConverters.keywordListToText(data.getKeyword()));
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
