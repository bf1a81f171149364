/*
 * Forwards a single error or result to the delegate and then shuts the executor down, so the pool
 * serves one outcome only.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownOnCompleteSubscriber extends ImageHeaderParserUtils {
    public final ImageHeaderParserUtils delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownOnCompleteSubscriber(ImageHeaderParserUtils delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onError(Throwable t) {
        ThreadPoolExecutor executor = this.executor;

        try {
            delegate.onError(t);
        } finally {
            executor.shutdown();
        }

    }

    @Override
    public final void onResult(InflaterHost result) {
        ThreadPoolExecutor executor = this.executor;

        try {
            delegate.onResult(result);
        } finally {
            // Same pattern as onError: the result path also ends the executor after one delivery.
            executor.shutdown();
        }

    }
}
