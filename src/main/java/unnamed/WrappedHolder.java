/*
 * Subclass of ads_mobile_sdk.fr0 that only passes its ads_mobile_sdk.hr0 host to super.
 */
package unnamed;

public final class WrappedHolder extends ads_mobile_sdk.fr0 {

    public WrappedHolder(ads_mobile_sdk.hr0 host) {
        super(host);
    }
}
