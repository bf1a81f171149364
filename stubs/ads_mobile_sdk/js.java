package ads_mobile_sdk;

import android.view.View;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.js}): the ad view whose clicks {@code ClickHandler6} forwards; no ad is shown, so a click does nothing. */
public abstract class js {
    public static void a(js owner, View view) {
    }

    public static void b(js owner, View view) {
    }
}
