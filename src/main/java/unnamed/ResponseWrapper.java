/*
 * Subclass of fr0 that only forwards its host to the parent constructor.
 */
package unnamed;

import ads_mobile_sdk.fr0;
import ads_mobile_sdk.hr0;

public final class ResponseWrapper extends fr0 {

    public ResponseWrapper(hr0 host) {
        super(host);
    }
}
