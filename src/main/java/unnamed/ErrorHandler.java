/*
 * Callback for reporting a throwable, exposing Glide's default uncaught-throwable strategy as a
 * shared constant.
 */
package unnamed;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

public interface ErrorHandler {
    public static final GlideExecutor.UncaughtThrowableStrategy DEFAULT_POLICY = GlideExecutor.UncaughtThrowableStrategy.DEFAULT;

    void onError(Throwable error);
}
