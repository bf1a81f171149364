/*
 * Final subclass of fr0 whose constructor only hands its hr0 host on to the superclass.
 */
package unnamed;

public final class AdsLoaderWrapper extends ads_mobile_sdk.fr0 {
    public AdsLoaderWrapper(ads_mobile_sdk.hr0 host) {
        super(host);
    }
}
