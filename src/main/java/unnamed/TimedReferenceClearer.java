/*
 * Background thread that clears a Clearable after a timeout unless told not to. The constructor
 * starts the thread last, after every field is set. run waits up to timeout milliseconds on the
 * latch; counting the latch down first cancels the clear, and an interrupt clears at once. The
 * cache is held weakly, so if it has been collected nothing runs and cleared stays false.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 引用定时清理线程，意味着在指定时间后会清理存储在线程中的引用。
 * 支持在接收到清理信号时中断清理过程。
 *
 */
public final class TimedReferenceClearer extends Thread {

    private final WeakReference<Clearable> cacheRef;

    private final long timeout;

    final CountDownLatch latch;

    boolean cleared;

    /**
     * 创建定时引用清理线程。
     *
     * @param cache   要清理的引用对象
     * @param timeout 清理超时时间（毫秒）
     */
    public TimedReferenceClearer(Clearable cache, long timeout) {
        this.cacheRef = new WeakReference<>(cache);
        this.timeout = timeout;
        this.latch = new CountDownLatch(1);
        this.cleared = false;
        start();
    }

    private void clearReference() {
        Clearable cache = cacheRef.get();
        if (cache != null) {
            cache.clear();
            cleared = true;
        }
    }

    @Override
    public void run() {
        try {
            if (!latch.await(timeout, TimeUnit.MILLISECONDS)) {
                clearReference();
            }
        } catch (InterruptedException ignored) {
            clearReference();
        }
    }
}
