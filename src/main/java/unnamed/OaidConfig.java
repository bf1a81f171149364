package unnamed;

import com.hihonor.servicecore.utils.encrypt.EncryptionUtils;

/**
 * The store of the two OAID records that DeviceInfoReader keeps: each id encrypted under the
 * ALIAS_ACCOUNT key and its limit-tracking flag, in the shared preferences file "oaid".
 */
public final class OaidConfig {
    public static final OaidConfig DEFAULT = new OaidConfig("oaid");

    public final String fileName;

    public OaidConfig(String fileName) {
        this.fileName = fileName;
    }

    public final void putString(String key, String value) {
        SpUtils.putString(AppContextHolder2.getAppContext(), fileName, key, value);
    }

    public final void putBoolean(String key, boolean value) {
        SpUtils.putBoolean(AppContextHolder2.getAppContext(), fileName, key, value);
    }

    /** The stored honor record (empty id, limited, when nothing is stored). */
    public static OaidInfo createOaidHonorAccount() {
        return read("oaid_honor_crypt", "key_oaid_hn_limit_tracking_enabled");
    }

    /** The stored G record (empty id, limited, when nothing is stored). */
    public static OaidInfo createOaidGAccount() {
        return read("oaid_g_crypt", "oaid_g_limit_tracking_enabled");
    }

    private static OaidInfo read(String idKey, String limitKey) {
        String stored = SpUtils.getString(AppContextHolder2.getAppContext(), DEFAULT.fileName, idKey, "");
        OaidInfo info = new OaidInfo();
        info.setOaidAndLimit(EncryptionUtils.INSTANCE.decrypt("ALIAS_ACCOUNT", stored),
                SpUtils.getBoolean(AppContextHolder2.getAppContext(), DEFAULT.fileName, limitKey, true));
        return info;
    }
}
