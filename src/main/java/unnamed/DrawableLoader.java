/*
 * Loads images for AsyncDrawable instances on an executor taken from pool, keeping one Future per
 * drawable in pendingTasks. startLoad submits a DrawableLoadTask only when no Future is recorded
 * for that drawable, so repeated starts do not queue duplicate work. cancelLoad removes the
 * Future, cancels it with interruption and clears main-thread messages tokened by the drawable. No
 * placeholder is supplied.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import kotlin.jvm.internal.Intrinsics;
import io.noties.markwon.image.AsyncDrawable;

public final class DrawableLoader extends BaseFetcher {
    public final ValueWrapper2 pool;

    public final HashMap pendingTasks;

    public final Handler mainHandler;

    public DrawableLoader(ValueWrapper2 pool) {
        this.pool = pool;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.pendingTasks = new HashMap(3);
    }

    @Override
    public final void cancelLoad(AsyncDrawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        Future future =
            (Future) this.pendingTasks.remove(drawable);
        if (future != null) {
            future.cancel(true);
        }
        // Drops every callback and message posted to the main handler with this drawable as its
        // token.
        this.mainHandler.removeCallbacksAndMessages(drawable);
    }

    @Override
    public final Drawable loadPlaceholder(AsyncDrawable drawable) {
        return null;
    }

    @Override
    public final void startLoad(AsyncDrawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        HashMap tasks = this.pendingTasks;
        // A drawable that already has a recorded Future is skipped.
        if ((Future) tasks.get(drawable) == null) {
            ValueWrapper2 pool = this.pool;
            ExecutorService executor;
            // Both branches cast pool.value to ExecutorService, so kind does not change which
            // executor is used.
            switch (pool.kind) {
                case 4:
                    executor = (ExecutorService) pool.value;
                    break;
                default:
                    executor = (ExecutorService) pool.value;
                    break;
            }
            tasks.put(drawable, executor.submit(new DrawableLoadTask(this, drawable)));
        }
    }
}
