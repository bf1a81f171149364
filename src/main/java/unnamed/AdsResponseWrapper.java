/*
 * A subclass of fr0 that only passes its host argument to the parent constructor.
 */
package unnamed;

import ads_mobile_sdk.fr0;
import ads_mobile_sdk.hr0;

public final class AdsResponseWrapper extends fr0 {
    public AdsResponseWrapper(hr0 adsHost) {
        super(adsHost);
    }
}
