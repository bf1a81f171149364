/*
 * Concrete ads adapter that only forwards its host to the base adapter constructor.
 */
package unnamed;

import ads_mobile_sdk.AdsBaseAdapter;
import ads_mobile_sdk.AdsHost;

public final class AdLoaderHolder extends AdsBaseAdapter {
    public AdLoaderHolder(AdsHost host) {
        super(host);
    }
}
