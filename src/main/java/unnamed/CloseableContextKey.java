/*
 * Abstract coroutine dispatcher that can also be closed; its static initializer only checks that
 * CoroutineDispatcher.Key is not null.
 */
package unnamed;

import java.io.Closeable;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class CloseableContextKey extends CoroutineDispatcher implements Closeable, AutoCloseable {


    static {
        Intrinsics.checkNotNullParameter(CoroutineDispatcher.Key, "baseKey");
    }

}
