/*
 * Subclass of fr0 that adds nothing and only passes the host to its constructor.
 */
package unnamed;

import ads_mobile_sdk.fr0;
import ads_mobile_sdk.hr0;

public final class SdkWrapper2 extends fr0 {
    public SdkWrapper2(hr0 host) {
        super(host);
    }
}
