/*
 * Forwards handler calls into the message held in field b. Each method first calls b(), then casts
 * b to qd1 and hands its argument to the static q, s or r of qd1.
 */
package unnamed;

public final class RequestHandler extends ads_mobile_sdk.fr0 {
    public RequestHandler(ads_mobile_sdk.hr0 host) {
        super(host);
    }

    public final void onSignal(ads_mobile_sdk.x32 signal) {
        b();
        ads_mobile_sdk.qd1 message = (ads_mobile_sdk.qd1) this.b;
        ads_mobile_sdk.qd1.q(message, signal.a());
    }

    /**
     * A null settings argument throws NullPointerException from getClass before s is reached.
     */
    public final void onSettings(ads_mobile_sdk.fo settings) {
        b();
        ads_mobile_sdk.qd1 message = (ads_mobile_sdk.qd1) this.b;
        settings.getClass();
        ads_mobile_sdk.qd1.s(message, settings);
    }

    public final void onTextChanged(String str) {
        b();
        ads_mobile_sdk.qd1 message = (ads_mobile_sdk.qd1) this.b;
        // A null string throws here, before r is called.
        str.getClass();
        ads_mobile_sdk.qd1.r(message, str);
    }
}
