/*
 * Final subclass that forwards its host argument unchanged to the superclass constructor.
 */
package unnamed;

public final class AdsWrapper3 extends ads_mobile_sdk.fr0 {
    public AdsWrapper3(ads_mobile_sdk.hr0 host) {
        super(host);
    }
}
