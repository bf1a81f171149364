/*
 * Final subclass that hands its host to the parent constructor and adds nothing else.
 */
package unnamed;

public final class AdsSourceWrapper extends ads_mobile_sdk.fr0 {
    public AdsSourceWrapper(ads_mobile_sdk.hr0 host) {
        super(host);
    }
}
