/*
 * Static logging helpers that send every message through one shared Logger4 created with the name
 * NetworkKit.
 */
package unnamed;

/**
 * 日志输出类
 */
public abstract class NetLogger {

    public static final Logger4 LOGGER = new Logger4("NetworkKit");

    /**
     * Each helper passes a fixed level (3 debug, 4 info, 5 warn, 6 error) and null as the last
     * argument.
     */
    public static void info(String tag, String msg) {
        LOGGER.log(4, tag, msg, null);
    }

    public static void debug(String tag, String msg) {
        LOGGER.log(3, tag, msg, null);
    }

    public static void warn(String tag, String msg) {
        LOGGER.log(5, tag, msg, null);
    }

    public static void error(String tag, String msg) {
        LOGGER.log(6, tag, msg, null);
    }
}
