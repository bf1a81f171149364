package unnamed;

import java.io.Closeable;

/**
 * Context key that can be closed, for use in try-with-resources.
 */
public abstract class CloseableContextKey extends BaseContextKey implements Closeable, AutoCloseable {


    static {
        v82.l(BaseContextKey.Key, "baseKey");
    }

}
