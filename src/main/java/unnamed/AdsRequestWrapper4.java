/*
 * Passes the given hr0 listener unchanged to the fr0 superclass constructor.
 */
package unnamed;

public final class AdsRequestWrapper4 extends ads_mobile_sdk.fr0 {
    public AdsRequestWrapper4(ads_mobile_sdk.hr0 listener) {
        super(listener);
    }
}
