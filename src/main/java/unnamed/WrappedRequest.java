/*
 * An AdsBaseAdapter subclass that adds nothing; its constructor passes the host straight to the
 * superclass.
 */
package unnamed;

import ads_mobile_sdk.AdsBaseAdapter;
import ads_mobile_sdk.AdsHost;

public final class WrappedRequest extends AdsBaseAdapter {
    public WrappedRequest(AdsHost adObjectMetadata) {
        super(adObjectMetadata);
    }
}
