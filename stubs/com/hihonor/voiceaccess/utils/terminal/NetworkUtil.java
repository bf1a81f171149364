// Stand-in for the voice access SDK's network helper (com.hihonor.voiceaccess.utils.terminal), which no
// registry serves: it hands on to the AI SDK's copy (com.hihonor.intellianalytics.utils.terminal.NetworkUtil).
package com.hihonor.voiceaccess.utils.terminal;

import android.content.Context;

public final class NetworkUtil {
    private NetworkUtil() {
    }

    public static boolean isNetworkConnected(Context context) {
        return com.hihonor.intellianalytics.utils.terminal.NetworkUtil.isNetworkConnected(context);
    }
}
