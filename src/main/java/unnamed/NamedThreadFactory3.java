/*
 * Thread factory that creates threads through the platform default factory. It renames each one as
 * the base name, a hyphen and a counter that starts at 0, for example worker-0, then worker-1.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.Intrinsics;

public final class NamedThreadFactory3 implements ThreadFactory {
    public final String baseName;
    public final ThreadFactory delegate;
    public final AtomicInteger threadCount;

    public NamedThreadFactory3(String str) {
        Intrinsics.checkNotNullParameter(str, "mBaseName");
        this.baseName = str;
        ThreadFactory factory = Executors.defaultThreadFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultThreadFactory(...)");
        this.delegate = factory;
        this.threadCount = new AtomicInteger(0);
    }

    @Override // java.util.concurrent.ThreadFactory
    public Thread newThread(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        Thread thread = this.delegate.newThread(runnable);
        // The atomic counter gives each call a distinct number, even when threads are requested
        // concurrently.
        int andIncrement = this.threadCount.getAndIncrement();
        thread.setName(this.baseName + '-' + andIncrement);
        return thread;
    }
}
