/*
 * Calls the inherited b(), then passes the b field, cast to no2, and the event's a() value to
 * no2.q.
 */
package unnamed;

public final class AdEventHandler extends ads_mobile_sdk.fr0 {

    public final void onAdEvent(ads_mobile_sdk.qw0 value) {
        b();
        ads_mobile_sdk.no2 message = (ads_mobile_sdk.no2) this.b;
        ads_mobile_sdk.no2.q(message, value.a());
    }

    public AdEventHandler(ads_mobile_sdk.hr0 defaultInstance) {
        super(defaultInstance);
    }
}
