/*
 * Creates named threads for a Glide executor. Each task is wrapped in a StrictModeRunnable that
 * also receives this factory, and the delegate factory builds the actual thread. The thread is
 * then renamed using a counter kept per factory.
 */
package unnamed;

import com.bumptech.glide.load.engine.executor.GlideExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A {@link ThreadFactory} that wraps each task and names its threads
 * "glide-&lt;name&gt;-thread-&lt;n&gt;".
 */
public final class GlideThreadFactory implements ThreadFactory {

  /**
   * Starts at 0 and is shared by every thread this factory creates, so each thread gets a distinct
   * suffix even when threads are created concurrently.
   */
  public final AtomicInteger threadCount = new AtomicInteger();
  public final ThreadFactory delegate;
  public final String threadName;
  /**
   * Holds the uncaught throwable strategy; the constructor always sets it to
   * ErrorHandler.DEFAULT_POLICY.
   */
  public final GlideExecutor.UncaughtThrowableStrategy priority;
  public final boolean daemon;

  public GlideThreadFactory(ThreadFactory delegate, String threadName, boolean daemon) {
    this.delegate = delegate;
    this.threadName = threadName;
    this.priority = ErrorHandler.DEFAULT_POLICY;
    this.daemon = daemon;
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    StrictModeRunnable wrapped = new StrictModeRunnable(this, runnable);
    Thread result = delegate.newThread(wrapped);
    // getAndIncrement returns the value before incrementing. With threadName "disk-cache", the
    // first thread is glide-disk-cache-thread-0 and the next ends in -1.
    result.setName("glide-" + threadName + "-thread-" + threadCount.getAndIncrement());

    return result;
  }

}
