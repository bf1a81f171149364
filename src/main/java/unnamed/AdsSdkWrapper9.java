/*
 * Adds nothing of its own; the constructor forwards the host argument to the superclass.
 */
package unnamed;

public final class AdsSdkWrapper9 extends ads_mobile_sdk.fr0 {

    public AdsSdkWrapper9(ads_mobile_sdk.hr0 adsHost) {
        super(adsHost);
    }
}
