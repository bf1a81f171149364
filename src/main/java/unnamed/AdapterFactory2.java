/*
 * Creates an ad adapter from a class name through its no-argument constructor and wraps it in one
 * of three wrapper types, or returns null. RTB requests accept only an RtbAdapter. Other requests
 * first try a MediationAdapter that supports the banner, interstitial or native request type,
 * unless skipMediationAdapter is set, and then fall back to the Adapter interface. Any failure
 * during loading or construction also yields null.
 */
package unnamed;

import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.rtb.RtbAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class AdapterFactory2 {
    // Bits of defaultsMask mark arguments that take their default values.
    public static ads_mobile_sdk.e01 createAdapter(
            AdapterFactory2 factory,
            String adapterClassName,
            boolean isRtbAdapter,
            boolean skipMediationAdapter,
            ads_mobile_sdk.hl2 requestType,
            int defaultsMask) {
        // For example, a mask of 6 resets isRtbAdapter and skipMediationAdapter to false but keeps
        // the passed requestType; bit 1 is never tested, so adapterClassName has no default.
        if ((defaultsMask & 2) != 0) {
            isRtbAdapter = false;
        }
        if ((defaultsMask & 4) != 0) {
            skipMediationAdapter = false;
        }
        if ((defaultsMask & 8) != 0) {
            requestType = ads_mobile_sdk.hl2.UNKNOWN;
        }

        Intrinsics.checkNotNullParameter(adapterClassName, "adapterClassName");
        Intrinsics.checkNotNullParameter(
                requestType, "requestType");

        try {
            // A missing class, a missing or inaccessible no-argument constructor, or a throwing
            // constructor raises an exception that the catch below turns into null.
            Class<?> adapterClass = Class.forName(adapterClassName);
            Object adapterInstance = adapterClass.getDeclaredConstructor().newInstance();

            // An RTB request never falls back to the other wrappers, so an instance that is not an
            // RtbAdapter returns null.
            if (isRtbAdapter) {
                if (adapterInstance instanceof RtbAdapter) {
                    return new ads_mobile_sdk.lq2((RtbAdapter) adapterInstance);
                }
            } else {
                if (adapterInstance instanceof MediationAdapter) {
                    MediationAdapter mediationAdapter = (MediationAdapter) adapterInstance;

                    // UNKNOWN, the default request type, matches none of the three checks, so such
                    // requests can only reach the Adapter fallback.
                    boolean isBanner = requestType == ads_mobile_sdk.hl2.BANNER && mediationAdapter instanceof MediationBannerAdapter;
                    boolean isInterstitial = requestType == ads_mobile_sdk.hl2.INTERSTITIAL && mediationAdapter instanceof MediationInterstitialAdapter;
                    boolean isNative = requestType == ads_mobile_sdk.hl2.NATIVE && mediationAdapter instanceof MediationNativeAdapter;

                    if (isBanner || isInterstitial || isNative) {
                        // When skipped, the same instance can still be returned through the
                        // Adapter branch if it also implements Adapter.
                        if (!skipMediationAdapter) {
                            return new ads_mobile_sdk.fz1((MediationAdapter) adapterInstance);
                        }
                    }
                }

                if (adapterInstance instanceof Adapter) {
                    return new ads_mobile_sdk.oi1((Adapter) adapterInstance);
                }
            }
        } catch (Exception ignored) {
        }

        // Reached when creation failed or the instance implements none of the accepted interfaces
        // for this request.
        return null;
    }
}
