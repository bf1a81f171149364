/*
 * Final subclass whose constructor only passes its host argument to the superclass.
 */
package unnamed;

public final class AdsWrapper8 extends ads_mobile_sdk.fr0 {
    public AdsWrapper8(ads_mobile_sdk.hr0 host) {
        super(host);
    }
}
