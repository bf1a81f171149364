/*
 * Interface whose only member is the shared constant INSTANCE.
 */
package unnamed;

public interface StatsProvider {
    public static final ads_mobile_sdk.qr0 INSTANCE = ads_mobile_sdk.qr0.a;

}
