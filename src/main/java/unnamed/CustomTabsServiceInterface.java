package unnamed;

import android.os.IInterface;

/**
 * Binder interface of the custom tabs service.
 */
public interface CustomTabsServiceInterface extends IInterface {
    /**
     * The replace yields android.support.customtabs.ICustomTabsService at runtime.
     */
    public static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');

}
