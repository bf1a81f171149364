/*
 * Static helpers that create a Notification.BigTextStyle for a builder and set its expanded text,
 * big content title and summary text. Each setter returns what the platform call returns, which is
 * the same style object, so calls can be chained.
 */
package unnamed;

import android.app.Notification;

public abstract class BigTextStyleHelper {
    public static Notification.BigTextStyle setBigText(Notification.BigTextStyle bigTextStyle, CharSequence charSequence) {
        return bigTextStyle.bigText(charSequence);
    }

    public static Notification.BigTextStyle createBigTextStyle(Notification.Builder builder) {
        return new Notification.BigTextStyle(builder);
    }

    public static Notification.BigTextStyle setBigContentTitle(Notification.BigTextStyle bigTextStyle, CharSequence charSequence) {
        return bigTextStyle.setBigContentTitle(charSequence);
    }

    public static Notification.BigTextStyle setSummaryText(Notification.BigTextStyle bigTextStyle, CharSequence charSequence) {
        return bigTextStyle.setSummaryText(charSequence);
    }
}
