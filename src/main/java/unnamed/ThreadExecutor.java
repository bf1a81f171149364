package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Type 0 posts to the main thread, type 1 hands the runnable to Glide's Util.postOnUiThread, and any other type
 * runs it synchronously on the calling thread.
 */
public final class ThreadExecutor implements Executor {
    public int mType;

    public ThreadExecutor() {
        this(0);
    }

    public ThreadExecutor(int i) {
        this.mType = i;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch(mType) {
            case 0:
                // A new Handler is created on every call; the runnable always runs later, even
                // when the caller is already on the main thread.
                new Handler(Looper.getMainLooper()).post(runnable);
                return;
            case 1:
                com.bumptech.glide.util.Util.postOnUiThread(runnable);
                return;
            case 2:
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }
}
