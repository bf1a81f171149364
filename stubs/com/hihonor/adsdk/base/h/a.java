// Stand-in for the ad SDK's slot loader (com.hihonor.adsdk.base.h, shrunk name "a" as its lambda copies write it),
// which no registry serves: the bodies its task copies run to load a slot's ads (a) and to take the ads found for it
// (b). Ads are not rebuilt here (no network, nothing paid): no ad loads and none is reported.
package com.hihonor.adsdk.base.h;

import com.hihonor.adsdk.base.AdSlot;
import com.hihonor.adsdk.base.callback.e;

import java.util.List;

public final class a {
    public static void a(a loader, AdSlot adSlot, String requestId, int count, e callback) {
    }

    public static void b(a loader, AdSlot adSlot, String requestId, int count, e callback, List ads) {
    }
}
