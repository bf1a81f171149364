package unnamed;

/**
 * Shared lock object together with a flag and a counter kept beside it.
 */
public abstract class SharedLock {

    /**
     * One shared monitor for code that reads or writes initialized and counter.
     */
    public static final Object lock = new Object();

    public static boolean initialized;

    public static int counter;
}
