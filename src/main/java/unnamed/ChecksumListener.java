/*
 * Adapts Android's checksum-ready listener: the checksum list it receives is forwarded, together
 * with the stored ChecksumCallback, to a static helper.
 */
package unnamed;

import android.content.pm.PackageManager;

import java.util.List;

public final class ChecksumListener implements PackageManager.OnChecksumsReadyListener {
    public final ChecksumCallback callback;

    public ChecksumListener(ChecksumCallback callback) {
        this.callback = callback;
    }

    @Override // android.content.pm.PackageManager.OnChecksumsReadyListener
    public final void onChecksumsReady(List list) {
        ads_mobile_sdk.qf.a(this.callback, list);
    }
}
