package unnamed;

import android.content.Context;
import android.location.LocationManager;

/**
 * Whether the device's location setting is on (LocationRefreshCoroutine asks before it has the ad
 * SDK fetch a location).
 */
public final class LocationRefresh {
    private LocationRefresh() {
    }

    public static boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) AppContextHolder2.getAppContext().getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isLocationEnabled();
    }
}
