/*
 * Subclass of fr0 whose only constructor hands its hr0 host to the parent constructor.
 */
package unnamed;

public final class AdsWrapper11 extends ads_mobile_sdk.fr0 {
    public AdsWrapper11(ads_mobile_sdk.hr0 host) {
        super(host);
    }
}
