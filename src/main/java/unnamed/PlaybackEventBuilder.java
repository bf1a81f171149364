/*
 * Adds two long setters to an fr0 builder; each calls b() first, ORs a flag bit into an int field
 * of the vc instance held in this.b, then stores the value.
 */
package unnamed;

public final class PlaybackEventBuilder extends ads_mobile_sdk.fr0 {
    public final void setStartTimeMillis(long value) {
        b();
        ads_mobile_sdk.vc instance = (ads_mobile_sdk.vc) this.b;
        ads_mobile_sdk.vc.F(instance, ads_mobile_sdk.vc.r(instance) | 0x20);
        ads_mobile_sdk.vc.L(instance, value);
    }

    public final void setEndTimeMillis(long value) {
        b();
        ads_mobile_sdk.vc instance = (ads_mobile_sdk.vc) this.b;
        ads_mobile_sdk.vc.E(instance, ads_mobile_sdk.vc.q(instance) | 0x80000);
        ads_mobile_sdk.vc.c0(instance, value);
    }

    public PlaybackEventBuilder(ads_mobile_sdk.hr0 host) {
        super(host);
    }
}
