/*
 * Singleton holding an executor plus core and maximum sizes computed from the processor count;
 * e.g. 4 processors give a core size of 5 and a maximum of 9.
 */
package unnamed;

public final class ThreadPools {

    public static final ThreadPools INSTANCE = new ThreadPools();


    public static final int CORE_POOL_SIZE;

    public static final int MAX_POOL_SIZE;

    public final ThreadExecutor pool = new ThreadExecutor();

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        CORE_POOL_SIZE = availableProcessors + 1;
        MAX_POOL_SIZE = availableProcessors * 2 + 1;
    }
}
