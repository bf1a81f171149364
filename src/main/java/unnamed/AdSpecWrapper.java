/*
 * Subclass that only forwards its host argument to fr0's constructor.
 */
package unnamed;

import ads_mobile_sdk.fr0;
import ads_mobile_sdk.hr0;

public final class AdSpecWrapper extends fr0 {
    public AdSpecWrapper(hr0 adsHost) {
        super(adsHost);
    }
}
