// Stand-in for an ad SDK view class (com.hihonor.adsdk.picturetextad.h, shrunk name "i" as its listener copy writes
// it), which no registry serves: the click bodies (o, p, q, hnadsa) of a picture-text ad view. Ads are not rebuilt here:
// no ad view shows, so a click does nothing.
package com.hihonor.adsdk.picturetextad.h;

import android.view.View;

public final class i {
    public static void o(i target, View view) {
    }

    public static void p(i target, View view) {
    }

    public static void q(i target, View view) {
    }

    public void hnadsa(View view) {
    }
}
