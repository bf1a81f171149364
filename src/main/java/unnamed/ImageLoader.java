/*
 * Loads bitmaps from a disk cache file that is found through the URL, shrinking large images to
 * the requested size, and offers static helpers for document icons in a finished-download row.
 * loadBitmap first reads only the image bounds, then picks a sample size and decodes a second
 * time. Every failure ends in null rather than an exception. The constructor mode decides whether
 * the raw context or the application context is kept.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoader implements BitmapLoader {

    /**
     * A downloaded document's logo (the finished-download row, for files that are not pictures or
     * videos): the icon of its kind (fileType, an AiFileType name: PDF, WORD, EXCEL, PPT, TXT); a
     * remote thumbnail at path replaces it once loaded. Other kinds keep the row's loading placeholder.
     */
    public static void loadImage(android.widget.ImageView view, String fileType, String path) {
        // Zero means this kind has no icon, so the view keeps whatever it showed before.
        int icon;
        switch (fileType) {
            case "PDF":
                icon = com.hihonor.search.R.mipmap.ic_hnsearch_files_pdf;
                break;
            case "WORD":
                icon = com.hihonor.search.R.mipmap.ic_hnsearch_files_doc;
                break;
            case "EXCEL":
                icon = com.hihonor.search.R.mipmap.ic_hnsearch_files_xls;
                break;
            case "PPT":
                icon = com.hihonor.search.R.mipmap.ic_hnsearch_files_ppt;
                break;
            case "TXT":
                icon = com.hihonor.search.R.mipmap.ic_hnsearch_files_txt;
                break;
            default:
                icon = 0;
                break;
        }
        if (icon != 0) {
            view.setImageResource(icon);
        }
        if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) {
            // Only http and https paths are fetched, so a local path or null leaves the kind icon
            // in place. The view's current drawable is handed to ActivityUtils.loadImage along
            // with the URL.
            ActivityUtils.INSTANCE.loadImage(view, path, view.getDrawable(), false, null, null);
        }
    }
    public static ImageLoader instance;

    /**
     * Picks the push link to open from a push message's link list (the application sets
     * SearchCallbackHandler 5: the first link LinkChecker finds available, or null).
     */
    public static Function1 handler;

    public final Context context;

    /**
     * i picks how the context is stored. 1 keeps it as given. 2 logs and throws RuntimeException
     * for a null context or one without an application context, and otherwise stores the
     * application context. Any other value stores the application context unchecked, so a null
     * context throws NullPointerException there.
     */
    public ImageLoader(Context context, int i) {
        switch (i) {
            case 1:
                this.context = context;
                break;
            case 2:
                if (context == null || context.getApplicationContext() == null) {
                    AppLog.log(ImageLoader.class.getSimpleName(), "context is invalid");
                    throw new RuntimeException("context cannot be null");
                }
                this.context = context.getApplicationContext();
                break;
            default:
                this.context = context.getApplicationContext();
                break;
        }
    }

    public ImageLoader(Context context) {
        this.context = context;
    }

    @Override
    public final void showBitmap(String str, int i, int i2, Bitmap bitmap) {
    }

    @Override
    public final Bitmap loadBitmap(int width, int height, String url) {
        // A missing or empty cache file skips decoding and returns null.
        String resolve = AppLog.getCacheFilePath(this.context, url);
        File file = new File(resolve);
        if (file.exists() && file.length() > 0) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                boolean z = true;
                // This first pass reads only outWidth and outHeight and allocates no pixels.
                options.inJustDecodeBounds = true;
                NBSBitmapFactoryInstrumentation.decodeFile(resolve, options);
                options.inJustDecodeBounds = false;
                // A width or height of 0 means no limit, so the image decodes at full size.
                if (!(width == 0 || height == 0)) {
                    if (options.outWidth <= width && options.outHeight <= height) {
                        z = false;
                    }
                    if (z) {
                        // Example: a 1000x600 image for 200x200 gives ratios 5 and 3, and the
                        // smaller one, 3, is kept. BitmapFactory rounds it down to a power of two,
                        // 2, and decodes at 500x300. A ratio that rounds to 0 counts as 1.
                        int round = Math.round((((float) options.outWidth) / ((float) width)));
                        int round2 = Math.round((((float) options.outHeight) / ((float) height)));
                        options.inSampleSize = round <= round2 ? round : round2;
                        return NBSBitmapFactoryInstrumentation.decodeFile(resolve, options);
                    }
                }
                options.inSampleSize = 1;
                return NBSBitmapFactoryInstrumentation.decodeFile(resolve, options);
            } catch (Throwable th) {
                // Throwable is caught, so out-of-memory errors are also logged and answered with
                // null.
                AppLog.log(ImageLoader.class.getSimpleName(), "decodeFile error, " + th);
            }
        }
        return null;
    }
}
