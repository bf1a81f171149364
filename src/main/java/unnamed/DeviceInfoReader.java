/*
 * Keeps two OAID records, each with a limit-tracking flag, in memory and in OaidConfig storage.
 * The constructor launches CloseCoroutine on the IO dispatcher. init loads both records from
 * storage, while the two update methods write fresh values and mark them updated. nUpdated and
 * gUpdated, guarded by lock, make init skip any record an update has already written. A stored
 * value therefore never replaces a newer update, whichever runs first.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;
import com.hihonor.servicecore.utils.encrypt.EncryptionUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class DeviceInfoReader {
    public final Object lock = new Object();
    public final OaidInfo honorStore = new OaidInfo();
    public final OaidInfo gStore = new OaidInfo();
    public boolean nUpdated = false;
    public boolean gUpdated = false;
    public boolean started = false;

    public DeviceInfoReader() {
        AppCoroutineScope scope = AppCoroutineScope.INSTANCE;
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CloseCoroutine(this, null));
    }

    public final void updateHonorOaid(String oaid, boolean limitTracking) {
        // This comparison only decides whether the encrypted copy in storage is rewritten. The
        // in-memory record and the limit flag are written on every call.
        boolean unchanged = Intrinsics.areEqual(honorStore.oaid, oaid);
        synchronized (lock) {
            honorStore.setOaidAndLimit(oaid, limitTracking);
            nUpdated = true;
        }
        // An empty id is still stored and persisted; it is only logged here.
        if (oaid.length() == 0) {
            LogUtils.INSTANCE.i("OdMgr", "updateN is empty");
        }
        if (!unchanged) {
            // The id is stored encrypted under the ALIAS_ACCOUNT alias, never as plain text.
            OaidConfig.DEFAULT.putString("oaid_honor_crypt", EncryptionUtils.INSTANCE.encrypt("ALIAS_ACCOUNT", oaid));
            LogUtils.INSTANCE.i("OdMgr", "updateN");
        }
        OaidConfig.DEFAULT.putBoolean("key_oaid_hn_limit_tracking_enabled", limitTracking);
    }

    public final void updateGroupOaid(String oaid, boolean limitTracking) {
        // Unlike the other update method, this one rejects a null id before touching any state.
        // Both accept an empty string as a value.
        Intrinsics.checkNotNullParameter(oaid, "id");
        boolean unchanged = Intrinsics.areEqual(gStore.oaid, oaid);
        synchronized (lock) {
            gStore.setOaidAndLimit(oaid, limitTracking);
            gUpdated = true;
        }
        if (oaid.length() == 0) {
            LogUtils.INSTANCE.i("OdMgr", "updateG is empty");
        }
        if (!unchanged) {
            OaidConfig.DEFAULT.putString("oaid_g_crypt", EncryptionUtils.INSTANCE.encrypt("ALIAS_ACCOUNT", oaid));
            LogUtils.INSTANCE.i("OdMgr", "updateG");
        }
        OaidConfig.DEFAULT.putBoolean("oaid_g_limit_tracking_enabled", limitTracking);
    }

    public final void init() {
        // Storage is read outside the lock, and only the check and copy are locked. An update that
        // arrives during the read therefore wins.
        OaidInfo honorInfo = OaidConfig.createOaidHonorAccount();
        synchronized (lock) {
            if (!nUpdated) {
                honorStore.setOaidAndLimit(honorInfo.oaid, honorInfo.limitTracking);
            }
        }
        OaidInfo gInfo = OaidConfig.createOaidGAccount();
        synchronized (lock) {
            if (!gUpdated) {
                gStore.setOaidAndLimit(gInfo.oaid, gInfo.limitTracking);
            }
        }
        LogUtils.INSTANCE.i("OdMgr", "initOd finish");
    }
}
