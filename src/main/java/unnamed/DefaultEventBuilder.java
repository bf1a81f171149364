/*
 * Adds nothing to fr0; the host goes straight to its constructor.
 */
package unnamed;

public final class DefaultEventBuilder extends ads_mobile_sdk.fr0 {
    public DefaultEventBuilder(ads_mobile_sdk.hr0 adsHost) {
        super(adsHost);
    }
}
