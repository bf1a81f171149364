/*
 * Subclass of fr0 that adds nothing and only passes the host through.
 */
package unnamed;

import ads_mobile_sdk.fr0;
import ads_mobile_sdk.hr0;

public final class AdsContentWrapper extends fr0 {

    public AdsContentWrapper(hr0 adHost) {
        super(adHost);
    }
}
