package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.File;

/**
 * The bitmaps of the update SDK's image loader (written from its callers ImageLoader2 and LoadTask):
 * getBitmap answers from memory, else decodes the file LoadTask downloaded the url to
 * (AppLog.getCacheFilePath), scaled down by powers of two while it stays at least width x height;
 * put keeps a shown bitmap in memory under its url and size.
 */
public final class BitmapFileCache {
    private static final int MAX_ENTRIES = 16;

    private final Context context;
    private final LruCache<String, Bitmap> memory = new LruCache<>(MAX_ENTRIES);

    public BitmapFileCache(Context context) {
        this.context = context;
    }

    private static String key(String url, int width, int height) {
        return url + "_" + width + "x" + height;
    }

    public Bitmap getBitmap(int width, int height, String url) {
        Bitmap cached = memory.get(key(url, width, height));
        if (cached != null) {
            return cached;
        }
        String path = AppLog.getCacheFilePath(context, url);
        if (!new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    public void put(String url, int width, int height, Bitmap bitmap) {
        memory.put(key(url, width, height), bitmap);
    }
}
