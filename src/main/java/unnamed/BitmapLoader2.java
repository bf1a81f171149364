/*
 * Loads images for LoadRequest keys on an executor and keeps one Future per request in futures.
 * Because of that map, repeated load calls do not resubmit a request, and cancel can interrupt its
 * task and drop main-thread work posted with the request as token. The executor, caches, decoder
 * and dispatchers are all read from fields of the UpdateDialogHandler passed to the constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.hihonor.search.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import kotlin.Lazy;

public final class BitmapLoader2 extends HashCombiner {
    public final ExecutorService executor;
    public final Map memoryCache;
    public final Map diskCache;
    public final StreamDecoder decoder;
    public final TypedDispatcher placeholder;
    public final TypedDispatcher errorImage;
    public final Handler mainHandler;
    public final HashMap futures;

    public BitmapLoader2(UpdateDialogHandler updateDialogHandler) {
        this.futures = new HashMap(2);
        // The handler is bound to the main looper. cancel uses each request as the token to clear
        // what was posted to it.
        Handler handler = new Handler(Looper.getMainLooper());
        this.executor = (ExecutorService) updateDialogHandler.listener;
        this.memoryCache = (Map) updateDialogHandler.handlersByName;
        this.diskCache = (Map) updateDialogHandler.secondaryHandlersByName;
        this.decoder = (StreamDecoder) updateDialogHandler.appContext;
        this.placeholder = (TypedDispatcher) updateDialogHandler.appName;
        this.errorImage = (TypedDispatcher) updateDialogHandler.callback;
        this.mainHandler = handler;
    }

    @Override
    public final Drawable getPlaceholder(LoadRequest key) {
        Drawable drawable;
        if (this.placeholder != null) {
            Lazy lazyValue = MarkdownDefaults.imageRegex;
            Context appContext = AppContextHolder2.getAppContext();
            Object obj = ColorHolder.lock;
            drawable = ColorUtils.getDrawable(appContext, R.drawable.ic_small_rounded_corners_place_holder);
        } else {
            drawable = null;
        }
        return drawable;
    }

    @Override
    public final void cancel(LoadRequest key) {
        // Removing the entry first means a later load of the same key submits a fresh task.
        // cancel(true) interrupts the task if it is already running.
        Future future = (Future) this.futures.remove(key);
        if (future != null) {
            future.cancel(true);
        }
        // Removes any runnables or messages posted to the main handler with this request as their
        // token.
        this.mainHandler.removeCallbacksAndMessages(key);
    }

    @Override
    public final void load(LoadRequest request) {
        // A request whose Future is still in the map is not submitted again.
        if (((Future) this.futures.get(request)) == null) {
            Future<?> future = this.executor.submit(new LoadTask(this, request));
            this.futures.put(request, future);
        }
    }
}
