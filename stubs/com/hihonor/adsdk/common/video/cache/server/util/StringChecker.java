// Stand-in for the ad SDK's video cache string check StringChecker (com.hihonor.adsdk), which no registry serves: the
// predicate that keeps a string of the ad video cache server. Used by its one caller (a filter over strings): a
// string passes when it has text.
package com.hihonor.adsdk.common.video.cache.server.util;

import android.text.TextUtils;

public final class StringChecker {
    private StringChecker() {
    }

    public static boolean check(String value) {
        return !TextUtils.isEmpty(value);
    }
}
