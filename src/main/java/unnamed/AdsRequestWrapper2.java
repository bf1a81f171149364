/*
 * Subclasses fr0 and hands the given hr0 host straight to the fr0 constructor.
 */
package unnamed;

import ads_mobile_sdk.fr0;
import ads_mobile_sdk.hr0;

public final class AdsRequestWrapper2 extends fr0 {
    public AdsRequestWrapper2(hr0 host) {
        super(host);
    }

}
