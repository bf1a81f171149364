/*
 * Passes its coroutine scope, ad delegate, options and load params unchanged to ads_mobile_sdk.fm
 * and adds no behavior of its own.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class AdRequestHandler extends ads_mobile_sdk.fm {
    public AdRequestHandler(CoroutineScope coroutineScope, ads_mobile_sdk.de3 adDelegate, ads_mobile_sdk.se0 adOptions, AdLoadParams params) {
        super(coroutineScope, adDelegate, adOptions, params);
    }
}
