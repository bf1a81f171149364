/*
 * Passes the given hr0 owner straight to the fr0 constructor and adds nothing.
 */
package unnamed;

public final class AdsResponseWrapper2 extends ads_mobile_sdk.fr0 {
    public AdsResponseWrapper2(ads_mobile_sdk.hr0 owner) {
        super(owner);
    }
}
