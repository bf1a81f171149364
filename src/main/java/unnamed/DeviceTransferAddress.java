/*
 * Returns a transfer address from a system property on non-user builds, falling back to a value
 * stored in shared preferences. User builds always get an empty string.
 */
package unnamed;

import com.hihonor.android.os.SystemPropertiesEx;
import kotlin.Lazy;

public abstract class DeviceTransferAddress {
    public static final Lazy addressLookupTimer = CommonUtils.lazyFor(15);

    public static final String getTransferAddress() {
        String str0 = "";
        if (!BuildChecker.isUserBuild()) {
            String strSystemPropertiesGet = SystemPropertiesEx.get("hnsearch.transfer.address", (String) null);
            if (strSystemPropertiesGet == null) {
                strSystemPropertiesGet = "";
            }
            DebugLog.log("DeviceUtils", "hnsearch.transfer.address systemPropertiesGet:" + strSystemPropertiesGet);
            // A non-empty property wins, and the stored preference is overwritten with an empty
            // string. An empty or missing property reads the stored value instead.
            if (strSystemPropertiesGet.length() != 0) {
                SharedPrefsUtils.putString(AppContextHolder2.get(), "TRANSFER_MOCK_DATA", "hnsearch.transfer.address", "");
                str0 = strSystemPropertiesGet;
            } else {
                str0 = SharedPrefsUtils.getString(AppContextHolder2.get(), "TRANSFER_MOCK_DATA", "hnsearch.transfer.address");
            }
        }
        return str0;
    }
}
