/*
 * Final subclass of fr0 whose constructor only forwards the given hr0 host upward.
 */
package unnamed;

public final class AdsWrapper4 extends ads_mobile_sdk.fr0 {

    public AdsWrapper4(ads_mobile_sdk.hr0 ads_iHost) {
        super(ads_iHost);
    }
}
