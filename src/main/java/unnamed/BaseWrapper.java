/*
 * A final subclass of ads_mobile_sdk.fr0 that only passes its host to the superclass constructor.
 */
package unnamed;

public final class BaseWrapper extends ads_mobile_sdk.fr0 {
    public BaseWrapper(ads_mobile_sdk.hr0 adsHost) {
        super(adsHost);
    }
}
