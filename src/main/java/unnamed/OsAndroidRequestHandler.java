/*
 * Wraps a request message and sets its operating-system field to the Android enum's number.
 */
package unnamed;

public final class OsAndroidRequestHandler extends ads_mobile_sdk.AdsBaseAdapter {
    public final void applyPlatform() {
        ads_mobile_sdk.OsType osType = ads_mobile_sdk.OsType.OS_ANDROID;
        // make the wrapped message writable before setting the platform
        b();
        ads_mobile_sdk.RequestMessage message = (ads_mobile_sdk.RequestMessage) this.b;
        message.getClass();
        // setOs takes the enum's numeric value, not the enum itself.
        ads_mobile_sdk.RequestMessage.setOs(message, osType.getNumber());
    }

    public OsAndroidRequestHandler(ads_mobile_sdk.AdsHost baseMessage) {
        super(baseMessage);
    }
}
