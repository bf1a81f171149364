/*
 * Adds nothing to its superclass; the constructor hands the host straight up.
 */
package unnamed;

public final class AdsDataSourceWrapper extends ads_mobile_sdk.fr0 {
    public AdsDataSourceWrapper(ads_mobile_sdk.hr0 host) {
        super(host);
    }
}
