/*
 * On class initialization, reads the version code saved at the previous start into
 * lastStartVersion, logs it, then overwrites it with the current version code.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;

public abstract class AppVersionUpgrade {
    public static final int lastStartVersion;

    static {
        MmkvStore kVManger = AppConfig.INSTANCE;
        lastStartVersion = ((Number) kVManger.getValue(0, "key_last_start_app_version")).intValue();
        LogUtils.INSTANCE.i("Upgrade", CommonUtils.concatInt("lv ", lastStartVersion));
        kVManger.putValue("key_last_start_app_version", PackageUtils.VERSION_CODE);
    }
}
