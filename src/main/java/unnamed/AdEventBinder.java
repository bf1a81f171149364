/*
 * Two handlers that call b() and then pass field b and the event's a() value to kp2.q on start or
 * kp2.s on end.
 */
package unnamed;

public final class AdEventBinder extends ads_mobile_sdk.fr0 {

    public AdEventBinder(ads_mobile_sdk.hr0 host) {
        super(host);
    }

    public final void handleStart(ads_mobile_sdk.qw0 event) {
        b();
        ads_mobile_sdk.kp2.q((ads_mobile_sdk.kp2) b, event.a());
    }

    public final void handleEnd(ads_mobile_sdk.qw0 event) {
        b();
        ads_mobile_sdk.kp2.s((ads_mobile_sdk.kp2) b, event.a());
    }
}
