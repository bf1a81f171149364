// Stand-in for an ad SDK view class (com.hihonor.adsdk.base.widget.base, shrunk name "c" as its listener copy writes
// it), which no registry serves: the three click bodies (a, b, c) of an ad view. Ads are not rebuilt here: no ad view
// shows, so a click does nothing.
package com.hihonor.adsdk.base.widget.base;

import android.view.View;

public final class c {
    public static void a(c owner, View view) {
    }

    public static void b(c owner, View view) {
    }

    public static void c(c owner, View view) {
    }
}
