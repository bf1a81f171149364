package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Whether the device's Google services, which the ad SDK needs, are available (GoogleAdManager.init's gate;
 * used by that caller, with the check MainPageConfigManager.isGoogleAdCardEnabled makes). The flag the caller
 * passes (false) changes nothing.
 */
public final class AgentDecider {
    public static final AgentDecider instance = new AgentDecider();

    public boolean isEnabled(boolean flag) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(AppContextHolder2.getAppContext())
                == ConnectionResult.SUCCESS;
    }
}
