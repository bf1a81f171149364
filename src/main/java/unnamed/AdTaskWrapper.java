/*
 * Passes an ad scope, delegate, settings and task config unchanged to the superclass constructor.
 */
package unnamed;

public final class AdTaskWrapper extends ads_mobile_sdk.fm {
    public AdTaskWrapper(AdScope adScope, ads_mobile_sdk.de3 delegate, ads_mobile_sdk.se0 settings, AdTaskConfig config) {
        super(adScope, delegate, settings, config);
    }
}
