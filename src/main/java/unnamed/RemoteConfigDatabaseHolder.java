/*
 * Reads every stored remote config row into a new LinkedList.
 */
package unnamed;

import com.hihonor.ads.identifier.HosLogUtil;
import com.hihonor.hm.remoteconfigcore.db.RemoteConfigCoreDatabase;

import java.util.LinkedList;

public final class RemoteConfigDatabaseHolder {

    public RemoteConfigCoreDatabase database;

    public final LinkedList getAll() {
        LinkedList linkedList = new LinkedList();
        try {
            linkedList.addAll(this.database.configDao().getAllConfigs());
        } catch (Exception e) {
            HosLogUtil.logFailure(e, new StringBuilder("getAll: Failed: "), "RemoteConfigCoreDbH");
        }
        return linkedList;
    }
}
