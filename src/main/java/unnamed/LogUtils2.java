package unnamed;

import com.hihonor.intelligent.voicesdk.adapter.LogUtil;

/**
 * The voice SDK adapter's log under the names the IDS clients use (IdsServiceClient and its adapter): info / i,
 * error, and logMessage for a warning without a tag of its own. Used by its callers; it hands on to LogUtil.
 */
public final class LogUtils2 {
    private LogUtils2() {
    }

    public static void i(String tag, String msg) {
        LogUtil.info(tag, msg);
    }

    public static void info(String tag, String msg) {
        LogUtil.info(tag, msg);
    }

    public static void error(String tag, String msg) {
        LogUtil.error(tag, msg);
    }

    public static void logMessage(String msg) {
        LogUtil.warning(LogUtil.TAG, msg);
    }
}
