package unnamed;

import com.hihonor.intelligent.voicesdk.adapter.LogUtil;

/**
 * The AI plugin engine client's log (the speech recognizer adapter's plugin side), as its callers use it:
 * info, warn and error with a tag; it hands on to LogUtil.
 */
public final class AipluginLog {
    private AipluginLog() {
    }

    public static void info(String tag, String msg) {
        LogUtil.info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        LogUtil.warning(tag, msg);
    }

    public static void error(String tag, String msg) {
        LogUtil.error(tag, msg);
    }
}
