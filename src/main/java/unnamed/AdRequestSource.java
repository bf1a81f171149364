package unnamed;

import android.net.Uri;
import kotlin.coroutines.Continuation;

public interface AdRequestSource {
    Object loadAd(ads_mobile_sdk.pu0 adConfig, Uri uri, Continuation continuation2);

    Object loadAd(ads_mobile_sdk.pu0 adConfig, String str, Continuation continuation2);

    /**
     * This overload completes through a vt0 callback instead of a Continuation.
     */
    Object loadAd(String str, ContextState contextState, ads_mobile_sdk.vt0 completion);

    Object loadAd(String str, vra loader, Continuation continuation2);
}
