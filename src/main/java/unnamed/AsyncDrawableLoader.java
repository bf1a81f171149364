/*
 * Starts background work for drawable requests and lets callers cancel it. load submits a
 * LatexRenderTask for the request to the executor held by wrapper and records its Future in
 * futures, so a repeated load for a request still in the map submits nothing; cancel removes and
 * interrupts that Future.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Loads drawables asynchronously on an executor, at most one pending task per request.
 */
public final class AsyncDrawableLoader extends BaseFetcher {

  public final ValueWrapper2 wrapper;
  public final Handler mainHandler;
  public final HashMap futures;
  

  public AsyncDrawableLoader(ValueWrapper2 wrapper) {
    this.mainHandler = new Handler(Looper.getMainLooper());
    this.futures = new HashMap(3);
    this.wrapper = wrapper;
  }

  @Override
  public final Drawable placeholder(DrawableRequest request) {
    return null;
  }

  @Override
  public final void load(DrawableRequest key) {
    Future future = (Future) futures.get(key);
    // A missing entry means no task is pending, either because none was submitted or because
    // cancel removed it.
    if (future == null) {
      future =
          ((ExecutorService) wrapper.executor).submit(new LatexRenderTask(this, key));
      futures.put(key, future);
    }
  }

  @Override
  public final void cancel(DrawableRequest request) {
    Future future = (Future) futures.remove(request);
    if (future != null) {
      future.cancel(true);
    }
    // Also drops any main-handler callbacks or messages whose token is this request.
    mainHandler.removeCallbacksAndMessages(request);
  }
}
