/*
 * Passes the given host straight to the parent constructor and adds nothing else.
 */
package unnamed;

import ads_mobile_sdk.fr0;
import ads_mobile_sdk.hr0;

public final class AdSdkOptionsHolder extends fr0 {
    public AdSdkOptionsHolder(hr0 host) {
        super(host);
    }
}
