/*
 * Interface exposing two ad objects, a primary one and a secondary one.
 */
package unnamed;

public interface AdSdkSource {
    ads_mobile_sdk.x01 getPrimaryAd();

    ads_mobile_sdk.pe2 getSecondaryAd();
}
