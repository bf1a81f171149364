/*
 * Turns a GlideUrl model into Glide load data backed by HttpUrlFetcher. When a cache is supplied,
 * equal requests are collapsed onto the first GlideUrl stored in its size-limited cache, using
 * pooled Pool keys for both lookup and insertion. The fetch timeout comes from the TIMEOUT option.
 */
package unnamed;

import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import java.util.ArrayDeque;

import com.bumptech.glide.load.model.GlideUrl;

public final class CachedUrlLoader implements ModelLoader {
    public static final Option TIMEOUT = Option.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final TypedDelegate modelCache;

    public CachedUrlLoader(TypedDelegate cache) {
        this.modelCache = cache;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options optionValues) {
        GlideUrl request = (GlideUrl) model;
        TypedDelegate cacheBase = this.modelCache;
        GlideUrl req = request;
        if (cacheBase != null) {
            // The lookup key goes back to Pool.QUEUE right after the get, so a miss must obtain a
            // fresh key for the put rather than reuse this one.
            Pool key = Pool.obtain(request);
            SizeLimitedCache lruCache = (SizeLimitedCache) cacheBase.delegate;
            Object cached = lruCache.get(key);
            // hand the lookup key back to the shared queue
            ArrayDeque queue = Pool.QUEUE;
            synchronized (queue) {
                queue.offer(key);
            }
            GlideUrl cachedRequest = (GlideUrl) cached;
            if (cachedRequest == null) {
                Pool newKey = Pool.obtain(request);
                SizeLimitedCache lruCache2 = (SizeLimitedCache) cacheBase.delegate;
                lruCache2.put(newKey, request);
            } else {
                req = cachedRequest;
            }
        }
        // Glide's Options.get falls back to the option's default of 2500 milliseconds when the
        // caller set none.
        int timeout = ((Integer) optionValues.get(TIMEOUT)).intValue();
        return new ModelLoader.LoadData(req, new HttpUrlFetcher(req, timeout));
    }

    @Override
    public final boolean handles(Object model) {
        // Accepts every model, but an argument that is not a GlideUrl fails here with
        // ClassCastException.
        GlideUrl request = (GlideUrl) model;
        return true;
    }
}
