// Stand-in for the device maker's framework extension HwLogEx (com.hihonor.android.*, on the device only), which no registry serves: the maker diagnostic log; it writes to the platform log.
package com.hihonor.android.util;

import android.util.Log;

public final class HwLogEx {
    private HwLogEx() {
    }

    public static void dubaid(String tag, String message) {
        Log.i(tag, message);
    }
}
