/*
 * Builds an fr0 from an hr0 and adds no behaviour of its own.
 */
package unnamed;

public final class SdkAdapter extends ads_mobile_sdk.fr0 {
    public SdkAdapter(ads_mobile_sdk.hr0 adsAdapter) {
        super(adsAdapter);
    }
}
