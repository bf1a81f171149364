/*
 * Holds TIME_FOR_REKEY as 0 and calls Logger.tagWithPrefix once at class load.
 */
package unnamed;

import androidx.work.Logger;

/**
 *  进程处理相关常量
 */
public abstract class ProcessUtilsConfig {

    public static final int TIME_FOR_REKEY;

    static {
        TIME_FOR_REKEY = 0;
        Logger.tagWithPrefix("ProcessUtils");
    }
}
