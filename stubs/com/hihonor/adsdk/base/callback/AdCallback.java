// Stand-in for the ad SDK's ad request callback (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.base.callback;

/** The callback an ad request carries (AdRequest keeps it); with no ad SDK no answer ever arrives, so it has no call. */
public interface AdCallback<T> {
}
