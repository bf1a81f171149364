/*
 * Final subclass that only passes its host object to the superclass constructor.
 */
package unnamed;

public final class AdsWrapper6 extends ads_mobile_sdk.fr0 {

    public AdsWrapper6(ads_mobile_sdk.hr0 host) {
        super(host);
    }
}
