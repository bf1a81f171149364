/*
 * Loads a typeface for a font query and returns the cached one when the cache id has been seen
 * before. On a miss, it fetches fonts from the provider and folds the provider status and the
 * per-font result codes into a single code. Only when that code is 0 does it build a typeface from
 * the fonts and cache it under the id. Every failure returns a TypefaceResult that holds a nonzero
 * code.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ContentLoader {

    public static final LruCacheHelper typefaceCache = new LruCacheHelper(16);
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), new NamedThreadFactory());
    public static final Object lock = new Object();
    public static final SimpleArrayMap pendingReplies = new SimpleArrayMap();

    static {
        executor.allowCoreThreadTimeOut(true);
    }

    public static TypefaceResult loadTypeface(String cacheId, Context context, FontQuery fontQuery, int style) {
        LruCacheHelper cache = typefaceCache;
        Typeface typeface = (Typeface) cache.get(cacheId);
        if (typeface != null) {
            return new TypefaceResult(typeface);
        }
        FontReadResult readResult;
        try {
            readResult = FontProvider.fetchFonts(context, fontQuery);
        } catch (PackageManager.NameNotFoundException e) {
            // A provider package that cannot be found gives code -1.
            return new TypefaceResult(-1);
        }
        int statusCode = readResult.statusCode;
        Object payload = readResult.payload;
        // Collapse the provider status and the per-font results into one code.
        int resultCode;
        // Status 0 with no entries gives 1. With entries, the first nonzero entry result wins and
        // a negative one becomes -3, so results 0, 2 give 2 and results 0, -5 give -3. Status 1
        // gives -2, and any other status gives -3.
        if (statusCode == 0) {
            FontEntry[] entries = (FontEntry[]) payload;
            resultCode = 1;
            if (entries != null && entries.length != 0) {
                resultCode = 0;
                for (FontEntry entry : entries) {
                    int entryResult = entry.resultCode;
                    if (entryResult != 0) {
                        resultCode = entryResult < 0 ? -3 : entryResult;
                        break;
                    }
                }
            }
        } else if (statusCode == 1) {
            resultCode = -2;
        } else {
            resultCode = -3;
        }
        if (resultCode != 0) {
            return new TypefaceResult(resultCode);
        }
        FontEntry[] fonts = (FontEntry[]) payload;
        Typeface created = TypefaceFactory.impl.createFromFonts(context, fonts, style);
        // Only a typeface that was actually created is cached. A null result gives -3, and the
        // next request tries again.
        if (created != null) {
            cache.put(cacheId, created);
            return new TypefaceResult(created);
        }
        return new TypefaceResult(-3);
    }
}
