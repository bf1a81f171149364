/*
 * Subclasses fr0 only to hand a host object to its constructor.
 */
package unnamed;

import ads_mobile_sdk.fr0;
import ads_mobile_sdk.hr0;

public final class AdsSdkWrapper6 extends fr0 {
    public AdsSdkWrapper6(hr0 adsHost) {
        super(adsHost);
    }
}
