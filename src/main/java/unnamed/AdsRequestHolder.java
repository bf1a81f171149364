/*
 * Passes the given hr0 straight to the fr0 constructor and adds nothing else.
 */
package unnamed;

import ads_mobile_sdk.fr0;
import ads_mobile_sdk.hr0;

public final class AdsRequestHolder extends fr0 {

    public AdsRequestHolder(hr0 adsname) {
        super(adsname);
    }

}
