/*
 * Subclass of ads_mobile_sdk.fr0 that only passes host to its parent constructor.
 */
package unnamed;

public final class SdkRequestWrapper extends ads_mobile_sdk.fr0 {
    public SdkRequestWrapper(ads_mobile_sdk.hr0 host) {
        super(host);
    }
}
