/*
 * Passes its hr0 host straight to the fr0 base constructor and adds nothing else.
 */
package unnamed;

import ads_mobile_sdk.fr0;
import ads_mobile_sdk.hr0;

public final class AdsRequestWrapper3 extends fr0 {
    public AdsRequestWrapper3(hr0 host) {
        super(host);
    }
}
