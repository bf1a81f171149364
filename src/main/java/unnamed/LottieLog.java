/*
 * Writes Lottie warnings to the Android log under the tag "LOTTIE", each distinct message at most
 * once. Both warn methods record the messages they have shown in the static set
 * RegisteredSet.items, which only grows.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;

public abstract class LottieLog {
    public static final RegisteredSet logger;

    static {
        logger = new RegisteredSet();
    }

    public static void init() {
        RegisteredSet logger2 = logger;
        // getClass only forces the static logger to be initialized and non-null; init does nothing
        // else.
        logger2.getClass(); 
    }

    public static void warn(String message) {
        logger.getClass();
        HashSet registry = RegisteredSet.items;
        // A repeated message is dropped even when it comes with a different throwable.
        if (!registry.contains(message)) {
            Log.w("LOTTIE", message, null);
            registry.add(message);
        }
    }

    public static void warnWithThrowable(String message, Throwable throwable) {
        logger.getClass();
        HashSet registry = RegisteredSet.items;
        if (!registry.contains(message)) {
            Log.w("LOTTIE", message, throwable);
            registry.add(message);
        }
    }
}
