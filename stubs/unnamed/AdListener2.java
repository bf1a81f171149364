// Stand-in for the Google next-gen mobile ads SDK's ad-load listener (shrunk class in package unnamed), which no
// registry serves: the two suspend calls AdListenerBroadcaster implements, told a load failure (the error and its
// extras) or a loaded ad (its request, context and extras). No ad is loaded here.
package unnamed;

import ads_mobile_sdk.mt2;
import ads_mobile_sdk.w0;
import ads_mobile_sdk.yr0;

import kotlin.coroutines.Continuation;

public interface AdListener2 {
    Object onAdFailedToLoad(yr0 adError, ExtrasResult extrasResult, Continuation continuation);

    Object onAdLoaded(mt2 adRequest, w0 adContext, ExtrasResult extrasResult, Continuation continuation);
}
