/*
 * Declares an ad view loader contract in which every method except setAdParams takes a Kotlin
 * Continuation. Those calls are suspending calls that return Object.
 */
package unnamed;

import android.view.View;
import kotlin.coroutines.Continuation;

public interface AdViewLoader extends ResultListener3 {
    Object preload(Continuation continuation2);

    Object setAdParams(ads_mobile_sdk.xf3 params);

    Object bindView(View view, Continuation continuation2);

    Object loadAd(View view, ads_mobile_sdk.mp0 options, String str, Continuation continuation2);

    Object release(Continuation continuation2);
}
