/*
 * Holds one shared nh1 instance, created once when the class loads.
 */
package unnamed;

public abstract class DefaultMessageConfig {
    public static final ads_mobile_sdk.nh1 DEFAULT_CONFIG = new ads_mobile_sdk.nh1(ads_mobile_sdk.vg3.STRING, ads_mobile_sdk.vg3.MESSAGE, ads_mobile_sdk.ns0.q());
}
