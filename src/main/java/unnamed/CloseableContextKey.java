package unnamed;

import java.io.Closeable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Context key that can be closed, for use in try-with-resources.
 */
public abstract class CloseableContextKey extends BaseContextKey implements Closeable, AutoCloseable {


    static {
        Intrinsics.checkNotNullParameter(BaseContextKey.Key, "baseKey");
    }

}
