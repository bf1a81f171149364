/*
 * Static logging helpers that write through one shared logger named HttpDns, passing level 3 or 5
 * and no throwable.
 */
package unnamed;

public abstract class HttpDnsLog {

    public static final Logger4 logger = new Logger4("HttpDns");

    public static void debug(String str, String str2) {
        logger.log(3,str, str2, null);
    }

    public static void warn(String str, String str2) {
        logger.log(5,str, str2, null);
    }
}
