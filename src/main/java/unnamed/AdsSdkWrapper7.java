/*
 * Subclass of fr0 that only hands its hr0 host to the superclass constructor.
 */
package unnamed;

import ads_mobile_sdk.fr0;
import ads_mobile_sdk.hr0;

public final class AdsSdkWrapper7 extends fr0 {
    public AdsSdkWrapper7(hr0 adsHost) {
        super(adsHost);
    }

}
