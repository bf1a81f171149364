/*
 * Builds a Typeface from one of two font descriptions and caches each non-null result in
 * memoryCache under createCacheKey. A ProviderFontEntry is first tried as a system family name.
 * Failing that, it is loaded through ContentLoader: from its typeface cache, on the calling
 * thread, on its executor with a timeout, or asynchronously with duplicate requests coalesced in
 * pendingReplies. A FontFileEntries is assembled directly into a FontFamily from resource font
 * files. The optional callback hears of success or of failure code -3.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

abstract public class FontLoader {
    public static final TypefaceBuilderImpl typefaceCache = new TypefaceBuilderImpl(4);
    public static final LruCacheHelper memoryCache = new LruCacheHelper(16);

    /**
     * Joins the resource package name, str, i, id and i2 with '-'. Package "demo", str "f.ttf", i
     * 1, id 7 and i2 400 give "demo-f.ttf-1-7-400".
     */
    public static String createCacheKey(
            Resources resources, int id, String str, int i, int i2) {
        StringBuilder sb = new StringBuilder(resources.getResourcePackageName(id));
        sb.append('-');
        sb.append(str);
        sb.append('-');
        sb.append(i);
        sb.append('-');
        sb.append(id);
        sb.append('-');
        sb.append(i2);
        return sb.toString();
    }

    public static Typeface createTypeface(
            Context context,
            FontEntry fontEntry,
            Resources resources,
            int id,
            String path,
            int style,
            int weight,
            CoroutineLauncher callback,
            boolean isBlocking) {
        Typeface resultTypeface = null;
        if (fontEntry instanceof ProviderFontEntry) {
            ProviderFontEntry providerEntry = (ProviderFontEntry) fontEntry;
            String str2 = providerEntry.systemFontFamilyName;
            Typeface byFamilyName = null;
            // Typeface.create returns the default typeface for an unknown family name. A result
            // equal to the default style therefore means the name was not found, and the provider
            // path is used.
            if (str2 != null && !str2.isEmpty()) {
                Typeface create = Typeface.create(str2, 0);
                Typeface defaultFromStyle = Typeface.create(Typeface.DEFAULT, 0);
                if (create != null && !create.equals(defaultFromStyle)) {
                    byFamilyName = create;
                }
            }
            if (byFamilyName != null) {
                // A found system family is reported to the callback before it is returned, and it
                // skips ContentLoader entirely.
                if (callback != null) callback.postTypefaceUpdate(byFamilyName);
                return byFamilyName;
            }
            // Runs on the calling thread when blocking with fetchStrategy 0, or when not blocking
            // and there is no callback to receive a later result. Every other case loads
            // asynchronously.
            boolean runAsync = true;// 异步标志, 要开启线程执行
            if (isBlocking) {
                if (providerEntry.fetchStrategy == 0) {
                    runAsync = false;
                }
            } else if (callback == null) {
                runAsync = false;
            }
            // Only blocking calls get a timeout; -1 sends the synchronous path to load directly on
            // the calling thread.
            int cancelTimeout = isBlocking ? providerEntry.timeout : -1;// 超时取消时间
            Looper mainLooper = Looper.getMainLooper();
            Handler callbacksHandler = new Handler(mainLooper);// 获得主线程(消息队列)Handler, 以在主线程执行Runnable
            FontCallbackHolder callbackHolder = new FontCallbackHolder();
            callbackHolder.callback = callback;
            LoadRequest request = providerEntry.request;
            DispatchingResultPoster loadCallback = new DispatchingResultPoster(callbackHolder, callbacksHandler);
            if (!runAsync) {
                // ContentLoader's key is the request id plus weight, so id "abc" with weight 700
                // gives "abc-700". This is not the memoryCache key.
                String cacheKey = request.id + "-" + weight;
                Typeface typeface = (Typeface) ContentLoader.typefaceCache.get(cacheKey);
                // 以上是找缓存
                if (typeface != null) {
                    // 在主线程, 更新
                    callbacksHandler.post(new TypefaceCallbackRunnable(loadCallback, callbackHolder, typeface));
                    // A cache hit still posts the callback to the main thread, but the typeface is
                    // returned at once.
                    resultTypeface = typeface;
                } else if (cancelTimeout == -1) {
                    // 在调用线程进行
                    LoadedContent requestFont = ContentLoader.requestFont(cacheKey, context, request, weight);
                    // The load has already finished here, so the result is dispatched and returned
                    // directly.
                    loadCallback.dispatchResult(requestFont);
                    resultTypeface = requestFont.typeface;
                } else {
                    // callable的目的 就是为了以后由executor调用
                    ContentLoadCallable callable = new ContentLoadCallable(cacheKey, context, request, weight);
                    try { // 从线程池申请线程, 并发任务
                        // The load runs on the executor while this thread waits up to
                        // cancelTimeout milliseconds.
                        Future submit = ContentLoader.executor.submit(callable);
                        try { // 等待结果, 超时按中断处理
                            Object result = submit.get((long) cancelTimeout, TimeUnit.MILLISECONDS);
                            LoadedContent loadedContent = (LoadedContent) result;
                            loadCallback.dispatchResult(loadedContent);
                            resultTypeface = loadedContent.typeface;
                        } catch (ExecutionException e2) {
                            // A failure inside the load reaches the caller as an unchecked
                            // exception.
                            throw new RuntimeException(e2);
                        } catch (InterruptedException e3) {
                            throw e3;
                        } catch (TimeoutException e4) {
                            // A timeout becomes InterruptedException so it reaches the same
                            // failure handling as a real interrupt.
                            throw new InterruptedException("timeout");
                        }
                    } catch (InterruptedException interrupted) {
                        // 取消时, 主线程更新
                        FontRequestCallback fontCallback = loadCallback.callback;
                        // On timeout or interrupt the callback gets failure code -3 through the
                        // handler, and the method returns null.
                        FailureCallbackRunnable cancel = new FailureCallbackRunnable(loadCallback, fontCallback, -3);
                        loadCallback.handler.post(cancel);
                    }
                }
            } else {
                String cacheKey = request.id + "-" + weight;
                Typeface typeface2 = (Typeface) ContentLoader.typefaceCache.get(cacheKey);
                // 以上是找缓存
                if (typeface2 != null) {
                    // 以下是在主线程中, 回调cb
                    callbacksHandler.post(new TypefaceCallbackRunnable(loadCallback, callbackHolder, typeface2));
                    resultTypeface = typeface2;
                } else {
                    // Wraps loadCallback so it can wait in a list with the other callers for the
                    // same key.
                    FontReplyAction replyAction = new FontReplyAction(loadCallback, 0);
                    Object obj = ContentLoader.lock;
                    // Under ContentLoader.lock, the first caller for a key creates its waiter list
                    // and goes on to start the load. Later callers only add their reply and return
                    // null, so one key is fetched once however many callers ask.
                    synchronized (obj) {
                        SimpleMap map = ContentLoader.pendingReplies;
                        ArrayList arrayList = (ArrayList) map.getOrDefault(cacheKey, null);
                        if (arrayList != null) {
                            // 同一请求已在加载, 只登记回调
                            arrayList.add(replyAction);
                            return null;
                        } else {
                            ArrayList arrayList2 = new ArrayList();
                            arrayList2.add(replyAction);
                            map.put(cacheKey, arrayList2);
                        }
                    }
                    // Starting the load leaves resultTypeface null, so an asynchronous call that
                    // misses the cache returns null and the result is handled by the posted
                    // actions.
                    AdLoadCallable callable2 = new AdLoadCallable(cacheKey, context, request, weight);
                    // 在线程池线程中执行加载
                    ThreadPoolExecutor executor = ContentLoader.executor;
                    FontReplyAction removeAction = new FontReplyAction(cacheKey, 1);
                    // Uses the current thread's looper, or the main looper when this thread has
                    // none, since a Handler needs a Looper.
                    Handler handler = Looper.myLooper() == null ? new Handler(Looper.getMainLooper()) : new Handler();
                    // 提交一个Runnable
                    executor.execute(new PostingRunnable(handler, callable2, removeAction));
                }
            }
        }
        else {
            FontFileEntries family = (FontFileEntries) fontEntry;
            Typeface createTypeface = null;
            try {
                FontFamily.Builder firstFontBuilder = null;
                try {
                    FontFileEntry[] fontArr = family.entries;
                    for (FontFileEntry fileEntry : fontArr) {
                        try {
                            // Slant 1 marks italic and 0 upright; the ttc index and variation
                            // settings pick the face inside the file.
                            Font.Builder sourceFontBuilder = new Font.Builder(resources, fileEntry.resourceId)
                                    .setWeight(fileEntry.weight)
                                    .setSlant(!fileEntry.italic ? 0 : 1)
                                    .setTtcIndex(fileEntry.ttcIndex)
                                    .setFontVariationSettings(fileEntry.variationSettings);
                            // The first font that builds becomes the family's base and later ones
                            // are added to it. A file that throws IOException is skipped.
                            if (firstFontBuilder == null) {
                                firstFontBuilder = new FontFamily.Builder(sourceFontBuilder.build());
                            } else {
                                firstFontBuilder.addFont(sourceFontBuilder.build());
                            }
                        } catch (IOException ignored) {
                        }
                    }
                    // When no file can be read, createTypeface stays null, and a callback, if
                    // present, is told failure -3.
                    if (firstFontBuilder == null) {
                        createTypeface = null;
                    } else {
                        FontFamily build = firstFontBuilder.build();
                        // The typeface's style comes from the family member that findBestFont
                        // picks for the requested weight.
                        createTypeface = new Typeface.CustomFallbackBuilder(build)
                                .setStyle(TypefaceBuilderImpl.findBestFont(build, weight).getStyle()).build();
                    }
                } catch (Exception ignored) {
                }
            } catch (Exception ignored) {
            }
            if (callback != null) {
                if (createTypeface != null) {
                    callback.postTypefaceUpdate(createTypeface);
                } else {
                    callback.postMainAction(-3);
                }
            }
            resultTypeface = createTypeface;
        }
        // Only non-null results are cached, keyed by path and style as well, unlike the request-id
        // key of ContentLoader's cache.
        if (resultTypeface != null) {
            memoryCache.put(createCacheKey(resources, id, path, style, weight), resultTypeface);
        }
        return resultTypeface;
    }
}
