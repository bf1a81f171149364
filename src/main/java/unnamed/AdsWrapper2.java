/*
 * Subclasses fr0 from ads_mobile_sdk, passing the given host straight to its constructor.
 */
package unnamed;

public final class AdsWrapper2 extends ads_mobile_sdk.fr0 {

    public AdsWrapper2(ads_mobile_sdk.hr0 host) {
        super(host);
    }
}
