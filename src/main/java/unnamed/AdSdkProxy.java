/*
 * Final subclass whose only constructor passes the given host to its superclass.
 */
package unnamed;

public final class AdSdkProxy extends ads_mobile_sdk.fr0 {
    public AdSdkProxy(ads_mobile_sdk.hr0 host) {
        super(host);
    }
}
