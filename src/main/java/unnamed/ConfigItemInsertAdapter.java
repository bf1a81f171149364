/*
 * Room insertion adapter that writes ConfigItem rows into the RemoteConfigs table. Room calls
 * createQuery for the SQL text and bind for each entity, and bind passes the entity to bindValues.
 * That method fills the three placeholders in column order: key, value and group name. The variant
 * chosen at construction changes only the conflict clause of the SQL; both branches of bindValues
 * bind the same way.
 */
package unnamed;

import com.hihonor.hm.remoteconfigcore.db.ConfigItem;
import com.hihonor.hm.remoteconfigcore.db.RemoteConfigCoreDatabase;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

public final class ConfigItemInsertAdapter extends EntityInsertionAdapter {
    // 0 inserts with ABORT on conflict, any other value with REPLACE
    public final int variant;

    public ConfigItemInsertAdapter(RemoteConfigCoreDatabase remoteConfigCoreDatabase, int i) {
        super(remoteConfigCoreDatabase);
        this.variant = i;
        // The null check runs after the superclass constructor has already received the database.
        Intrinsics.checkNotNullParameter(remoteConfigCoreDatabase, "database");
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "INSERT OR ABORT INTO `RemoteConfigs` (`configKey`,`configValue`,`groupName`) VALUES (?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `RemoteConfigs` (`configKey`,`configValue`,`groupName`) VALUES (?,?,?)";
        }
    }

    /**
     * Each nullable field is bound to SQL NULL rather than skipped, so every one of the three
     * placeholders is always set before the statement runs.
     */
    public final void bindValues(SupportSQLiteStatement statement, ConfigItem configItem) {
        switch (this.variant) {
            case 0:
                if (configItem.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    // Placeholder indexes are 1-based and must follow the column order in
                    // createQuery: 1 is configKey, 2 is configValue, 3 is groupName.
                    statement.bindString(1, configItem.getKey());
                }
                if (configItem.getValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, configItem.getValue());
                }
                if (configItem.getGroupName() == null) {
                    statement.bindNull(3);
                    return;
                } else {
                    statement.bindString(3, configItem.getGroupName());
                    return;
                }
            default:
                if (configItem.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, configItem.getKey());
                }
                if (configItem.getValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, configItem.getValue());
                }
                if (configItem.getGroupName() == null) {
                    statement.bindNull(3);
                    return;
                } else {
                    statement.bindString(3, configItem.getGroupName());
                    return;
                }
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.variant) {
            case 0:
                bindValues(statement, (ConfigItem) obj);
                return;
            default:
                bindValues(statement, (ConfigItem) obj);
                return;
        }
    }
}
