/*
 * Adds no behavior of its own; the constructor passes the host straight to the fr0 superclass.
 */
package unnamed;

public final class AdsTypedWrapper extends ads_mobile_sdk.fr0 {
    public AdsTypedWrapper(ads_mobile_sdk.hr0 adsHost) {
        super(adsHost);
    }
}
