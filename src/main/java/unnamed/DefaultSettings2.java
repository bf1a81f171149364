/*
 * Holds one shared LocationPermissionHelper built once at class load with request code -1 and four
 * empty lists; every reader of DEFAULT gets the same instance.
 */
package unnamed;

import java.util.ArrayList;

public abstract class DefaultSettings2 {
    public static final LocationPermissionHelper DEFAULT;

    static {
        LocationPermissionHelper sc = new LocationPermissionHelper();
        sc.setRequestCode(-1);
        sc.setFirstCache(new ArrayList());
        sc.setSecondCache(new ArrayList());
        sc.setThirdCache(new ArrayList());
        sc.setGranted(new ArrayList());
        DEFAULT = sc;
    }
}
