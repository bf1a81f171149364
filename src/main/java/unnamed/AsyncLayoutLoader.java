/*
 * Pre-inflates copies of a layout on a small background thread pool and hands them out one at a
 * time. inflate registers the loader in a static map keyed by layout resource id, creates a queue
 * sized to the requested count, and submits that many inflate tasks. pollView then takes a
 * finished view and re-binds its context to the caller's. It unregisters the loader once the
 * queue's pending count has reached its capacity and the queue is empty. Until inflate has run,
 * pollView returns null. Each inflate also restarts the shared prefetch coroutine.
 */
package unnamed;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.hihonor.search.utils.LogUtils;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class AsyncLayoutLoader {
    /** The loader of each layout res id, as inflate registers it (the tree's int-keyed map). */
    public static final IntObjectMap viewCache = new IntObjectMap();

    /** The loader registered for a layout, or null when nothing was pre-inflated for it. */
    public static AsyncLayoutLoader getEntryByCode(int resId) {
        return (AsyncLayoutLoader) viewCache.get(resId, null);
    }
    /**
     * The single prefetch coroutine shared by all loaders, kept so restartPrefetch can cancel the
     * previous run before launching a new one.
     */
    public static Job prefetchJob;
    public InflateQueue inflateQueue;
    public int resId;
    public String tag;

    public static void restartPrefetch() {
        Job job = prefetchJob;
        if (job != null) {
            // Cancelling before launching makes the new job replace the earlier one rather than
            // run alongside it.
            job.cancel((CancellationException) null);
        }
        prefetchJob = CoroutineLauncher.launch(AppCoroutineScope.INSTANCE, Dispatchers.getMain(), null, ShutdownExecutorCoroutine.block(), 2);
    }

    public final void inflate(RequestCallback requestCallback, int i, String str) {
        LogUtils.INSTANCE.i("AsyncLayoutLoader", "inflate res:" + requestCallback.resId + " tag:" + str);
        this.resId = requestCallback.resId;
        this.tag = str;
        // Registration happens before any task is submitted, so getEntryByCode finds this loader
        // while inflation is still running.
        viewCache.put(requestCallback.resId, this);
        this.inflateQueue = new InflateQueue(this, i);
        StateHolder2 stateHolder2 = new StateHolder2(this);
        ExecutorHolder3 executorHolder = new ExecutorHolder3();
        // One request per wanted copy: i = 3 submits three inflate tasks, and i = 0 submits none
        // but still registers the loader and restarts the prefetch.
        for (int i2 = 0; i2 < i; i2++) {
            // Requests are reused from a shared pool when one is free. Each request is reset with
            // the callback, no container, and a state holder tied to this loader.
            InflateRequest view = (InflateRequest) ExecutorHolder3.cache.acquire();
            if (view == null) {
                view = new InflateRequest();
            }
            view.listener = requestCallback;
            view.container = null;
            view.controller = stateHolder2;
            // The same holder is reused on every pass and its listener is overwritten each time,
            // but each task is submitted right after it is set.
            executorHolder.listener = new InflateTask(executorHolder, view);
            // If the shared executor has been shut down, a new pool with two fixed threads and an
            // unbounded queue replaces it, so later submissions still have somewhere to run.
            if (ExecutorHolder3.executor.isShutdown() || ExecutorHolder3.executor.isTerminating() || ExecutorHolder3.executor.isTerminated()) {
                ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
                ExecutorHolder3.executor = new ThreadPoolExecutor(2, 2, 0L, TimeUnit.SECONDS, new LinkedBlockingQueue(), defaultThreadFactory, new LoggingRejectedHandler(0));
            }
            try {
                ExecutorHolder3.executor.submit(executorHolder.listener);
            } catch (Exception e) {
                LogUtils.INSTANCE.e("AsyncLayoutInflater", e);
            }
        }
        restartPrefetch();
    }

    public final View pollView(Context context) {
        try {
            View view;
            InflateQueue inflateQueue = this.inflateQueue;
            if (inflateQueue == null) {
                return null;
            }
            if (inflateQueue != null) {
                synchronized (inflateQueue) {
                    // Waits up to 50 ms for a finished view while holding the queue's lock. A
                    // timeout, or an element that is not a View, gives null.
                    Object poll = ((ArrayBlockingQueue) inflateQueue.pollQueue).poll(50L, TimeUnit.MILLISECONDS);
                    view = poll instanceof View ? (View) poll : null;
                }
            } else {
                view = null;
            }
            Context context2 = view != null ? view.getContext() : null;
            // If the view's context is a MutableContextWrapper, either directly or under one
            // ContextThemeWrapper, its base is switched to the caller's context. A view inflated
            // in the background therefore ends up bound to the requesting context.
            if (context2 instanceof ContextThemeWrapper) {
                context2 = ((ContextThemeWrapper) context2).getBaseContext();
            }
            if (context2 instanceof MutableContextWrapper) {
                ((MutableContextWrapper) context2).setBaseContext(context);
            }
            LogUtils.INSTANCE.i("AsyncLayoutLoader", "getView(" + this.resId + ", tag: " + this.tag + ") != null: " + (view != null));
            InflateQueue inflateQueue2 = this.inflateQueue;
            // With capacity 3, the loader stays registered until pending has reached 3 and the
            // poll leaves the queue empty. A null queue also leads here.
            if (inflateQueue2 == null || (inflateQueue2.pending.get() >= inflateQueue2.capacity && ((ArrayBlockingQueue) inflateQueue2.pollQueue).size() == 0)) {
                // Every view of this layout has been handed out: drop the loader from the cache
                IntObjectMap viewCache2 = viewCache;
                int i = this.resId;
                int[] iArr = viewCache2.keys;
                int i2 = viewCache2.size;
                // Removal is lazy. The slot is found by binary search over the sorted keys and
                // overwritten with the DELETED marker, and garbage flags the map for later
                // compaction instead of shifting its arrays.
                int binarySearch = CoroutineLauncher.binarySearch(i2, i, iArr);
                if (binarySearch >= 0) {
                    Object[] objArr = viewCache2.values;
                    Object obj = objArr[binarySearch];
                    Object obj2 = IntObjectMap.DELETED;
                    if (obj != obj2) {
                        objArr[binarySearch] = obj2;
                        viewCache2.garbage = true;
                    }
                }
                // With the queue cleared, later pollView calls return null at once until inflate
                // runs again.
                this.inflateQueue = null;
            }
            return view;
        } catch (Throwable throwable) {
            // Checked exceptions such as InterruptedException from the timed poll leave unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions of the blocking poll without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
