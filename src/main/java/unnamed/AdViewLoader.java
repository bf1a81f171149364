package unnamed;

import android.view.View;

/**
 * Loader steps are suspend-style, each taking a continuation and returning an Object result.
 */
public interface AdViewLoader extends ResultListener3 {
    Object preload(Continuation2 continuation2);

    Object setAdParams(ads_mobile_sdk.xf3 params);

    Object bindView(View view, Continuation2 continuation2);

    Object loadAd(View view, ads_mobile_sdk.mp0 options, String str, Continuation2 continuation2);

    Object release(Continuation2 continuation2);
}
