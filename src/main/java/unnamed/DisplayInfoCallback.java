package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

/**
 * Listens for the telephony display info once the network monitor has seen a 4G connection
 * (used by its caller, HomeKeyReceiver kind 7): an NR override (5G non-standalone or advanced)
 * reports state 9, the state the monitor gives a standalone NR connection; anything else stays 5 (4G).
 * kind is the flag the caller passes (1 for NetworkStateMonitor).
 */
public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkStateMonitor monitor;
    public final int kind;

    public DisplayInfoCallback(NetworkStateMonitor monitor, int kind) {
        this.monitor = monitor;
        this.kind = kind;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        int override = telephonyDisplayInfo.getOverrideNetworkType();
        boolean isNr = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || override == 4 // OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE
                || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        NetworkStateMonitor.setState(isNr ? 9 : 5, monitor);
    }
}
