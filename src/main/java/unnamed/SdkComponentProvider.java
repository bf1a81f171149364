/*
 * Supplies three components to callers, primary, secondary and tertiary, each through its own
 * getter.
 */
package unnamed;

public interface SdkComponentProvider {
    PrimaryComponent getPrimaryComponent();

    ads_mobile_sdk.k12 getSecondaryComponent();

    TertiaryComponent getTertiaryComponent();
}
