package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.File;

/**
 * ImageLoader2's bitmap cache (the decompiled code names it by a shared shrunk name): decoded
 * bitmaps kept in memory per url and size, else decoded from the file that LoadTask downloads to
 * (AppLog.getCacheFilePath), scaled down to about the requested size.
 */
public final class ImageFileCache {
    public final Context context;
    public final LruCache<String, Bitmap> memory;

    public ImageFileCache(Context context) {
        this.context = context;
        // An eighth of the heap, counted in kilobytes.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        this.memory = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount() / 1024;
            }
        };
    }

    private static String key(String url, int width, int height) {
        return url + "#" + width + "x" + height;
    }

    public Bitmap getBitmap(int width, int height, String url) {
        Bitmap cached = this.memory.get(key(url, width, height));
        if (cached != null) {
            return cached;
        }
        String path = AppLog.getCacheFilePath(this.context, url);
        if (!new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public void put(String url, int width, int height, Bitmap bitmap) {
        this.memory.put(key(url, width, height), bitmap);
    }
}
