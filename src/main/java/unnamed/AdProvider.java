/*
 * Hands out one ad object of type ads_mobile_sdk.mx2 on request.
 */
package unnamed;

public interface AdProvider {
    ads_mobile_sdk.mx2 getAd();
}
