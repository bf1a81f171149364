// Stand-in for the device maker's framework extension HiLog (com.hihonor.android.*, on the device only), which no registry serves: the HiLog audit printer; it writes to the platform log.
package com.hihonor.android.app;

import android.util.Log;

public final class HiLog {
    private HiLog() {
    }

    public static int authPrintf(HiLogLabel label, String moduleName, String keyWord, String procName,
            String funName, String format, Object... args) {
        return Log.i(label.tag, moduleName + " " + keyWord + " " + procName + " " + funName + " "
                + format.replace("%{public}", "%") + " " + java.util.Arrays.toString(args));
    }
}
