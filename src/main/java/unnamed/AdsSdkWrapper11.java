/*
 * Subclass of fr0 that only passes its host on to the superclass constructor.
 */
package unnamed;

public final class AdsSdkWrapper11 extends ads_mobile_sdk.fr0 {
    public AdsSdkWrapper11(ads_mobile_sdk.hr0 host) {
        super(host);
    }
}
