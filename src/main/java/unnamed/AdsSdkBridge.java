/*
 * Declares a final class that adds no members to its library base class.
 */
package unnamed;

public final class AdsSdkBridge extends ads_mobile_sdk.rj {
}
