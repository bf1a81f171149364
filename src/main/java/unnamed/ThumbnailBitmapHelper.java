/*
 * Produces square thumbnail bitmaps from encoded image bytes. loadThumbnail fetches bytes for a
 * URL through the search client. getThumbnailBitmap reads bytes from kvStore by a numeric key and
 * rotates the image by its EXIF orientation or a given angle. Both paths decode through
 * decodeBytes and finish with cropToSquare. Failures are logged and end in a null result rather
 * than an exception.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import kotlin.jvm.internal.Intrinsics;

public final class ThumbnailBitmapHelper {
    /**
     * While null, every getThumbnailBitmap lookup finds no bytes and returns null; it is read
     * under this object's lock.
     */
    public ByteChunkReader kvStore;

    public static Bitmap decodeBytes(byte[] bArr) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Sample size 1 decodes at full resolution.
        options.inSampleSize = 1;
        // Requests Display P3 as the color space of the decoded bitmap.
        options.inPreferredColorSpace = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
        Bitmap bitmap = null;
        ByteArrayInputStream byteArrayInputStream = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(bArr);
            // A null decode result means the data could not be read; it is logged and null is
            // returned.
            Bitmap bitmap2 = (Bitmap) new SoftReference(NBSBitmapFactoryInstrumentation.decodeStream(byteArrayInputStream, null, options)).get();
            if (bitmap2 == null) {
                LogUtils.INSTANCE.w("ThumbnailHlp", "byteToBitmap, convertToBitmap obj error");
            } else {
                bitmap = bitmap2;
            }
        } catch (Exception e) {
            // I/O failures get their own log message
            if (e instanceof IOException) {
                LogUtils.INSTANCE.e("ThumbnailHlp", "byteToBitmap, convertToBitmap IOException");
            } else {
                LogUtils.INSTANCE.e("ThumbnailHlp", "byteToBitmap --> " + e.getMessage());
            }
        } finally {
            FileUtils3.closeSafely(byteArrayInputStream, null, null, 3);
        }
        return bitmap;
    }

    public static Bitmap cropToSquare(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        LogUtils.INSTANCE.i("ThumbnailHlp", CommonUtils.concatIntStringInt(" getBitmap ", width, " ", height));
        // The side is the smaller dimension. For 400×300, the side is 300, the x offset is
        // (400−300)/2 = 50 and the y offset is 0, giving a centered 300×300 square.
        if (width >= height) {
            width = height;
        }
        try {
            Bitmap bitmap3 = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - width) / 2, width, width);
            return bitmap3;
        } catch (Throwable th) {
            LogUtils.INSTANCE.e("ThumbnailHlp", th);
            return null;
        }
    }

    public static Bitmap loadThumbnail(String str) {
        Bitmap bitmap;
        Intrinsics.checkNotNullParameter(str, "url");
        try {
            LogUtils logUtils = LogUtils.INSTANCE;
            ((LocalRepository) ServiceLocator2.getDispatcherProvider()).getClass();
            LocalTagStore searchServiceProvider = LocalTagStore.instance;
            DelegatingSearchService delegatingSearchService = LocalTagStore.instance.getSearchClient();
            // With no search client there are no bytes, which is handled like an empty download.
            byte[] downloadThumbnail = delegatingSearchService != null ? delegatingSearchService.downloadThumbnail(str) : null;
            Bitmap bitmap2 = null;
            if (downloadThumbnail == null || downloadThumbnail.length == 0) {
                LogUtils.INSTANCE.i("ThumbnailHlp", "bytes null or emp");
                bitmap = null;
            } else {
                bitmap = decodeBytes(downloadThumbnail);
            }
            if (bitmap == null) {
                LogUtils.INSTANCE.w("ThumbnailHlp", "getThumbnailBitmap, bitmap is null");
            } else {
                bitmap2 = cropToSquare(bitmap);
            }
            return bitmap2;
        } catch (Throwable unused) {
            return null;
        }
    }

    public final Bitmap getThumbnailBitmap(Integer num, String str, String str2) {
        LogUtils logUtils = LogUtils.INSTANCE;
        long j = 0;
        // The key comes from str: "123" gives 123, while null or a non-numeric string such as
        // "abc" leaves the key at 0.
        if (str != null) {
            try {
                Long parsed = kotlin.text.StringsKt.toLongOrNull(str);
                if (parsed != null) {
                    j = parsed;
                }
            } catch (NumberFormatException unused) {
                LogUtils.INSTANCE.e("ThumbnailHlp", "stringToLong, numberFormatException");
            } catch (Exception e) {
                LogUtils.INSTANCE.e("ThumbnailHlp", StringUtils3.concat("stringToLong error : ", e.getMessage()));
            }
        }
        Bitmap bitmap = null;
        byte[] readChunk = null;
        // kvStore is read under this instance's lock; a null store or a null chunk becomes an
        // empty array.
        synchronized (this) {
            ByteChunkReader byteChunkReader = this.kvStore;
            if (byteChunkReader != null) {
                readChunk = byteChunkReader.readChunk(j);
            }
            if (readChunk == null) {
                readChunk = new byte[0];
            }
        }
        // Empty bytes skip decoding and lead to a null result.
        if (readChunk.length == 0) {
            LogUtils.INSTANCE.i("ThumbnailHlp", "getThumbnailBitmap, kv return null");
        } else {
            bitmap = decodeBytes(readChunk);
        }
        if (bitmap == null) {
            LogUtils.INSTANCE.w("ThumbnailHlp", "getThumbnailBitmap, bitmap is null");
            return null;
        }
        int degrees = num;
        int i = 0;
        try {
            // With no path, or if reading EXIF fails, the orientation stays 0 and the caller's
            // degrees are used.
            if (str2 != null) {
                i = new ExifInterface(str2).getAttributeInt("Orientation", 1);
            }
            LogUtils.INSTANCE.i("ThumbnailHlp", "getOrientation, exifOrientation " + i);
        } catch (Throwable th) {
            LogUtils.INSTANCE.e("ThumbnailHlp", "getOrientation err", th);
        }
        LogUtils logUtils2 = LogUtils.INSTANCE;
        logUtils2.i("ThumbnailHlp", CommonUtils.concatInt("getBitmapByFileRotation, orientation : ", i));
        // Any nonzero orientation replaces the caller's angle: 6 gives 90, 3 gives 180 and 8 gives
        // 270. A value of 1, 2 or anything unlisted gives 0, so no rotation happens even if
        // degrees were passed.
        if (i != 0) {
            // the EXIF orientation overrides the given degrees
            switch (i) {
                case 3:
                case 4:
                    degrees = 180;
                    break;
                case 5:
                case 6:
                    degrees = 90;
                    break;
                case 7:
                case 8:
                    degrees = 270;
                    break;
                default:
                    degrees = 0;
                    break;
            }
            logUtils2.i("ThumbnailHlp", CommonUtils.concatInt("getBitmapByFileRotation, rotate img by exif info, orientation : ", degrees));
        }
        if (degrees != 0) {
            try {
                logUtils2.i("ThumbnailHlp", "getBitmapByFileRotation, degrees to rotate " + degrees);
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                // Filtered rotation of the whole bitmap. A 90-degree turn of 400×300 yields
                // 300×400, which cropToSquare later cuts to 300×300 at y offset 50.
                Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
                // The source is recycled only when a different bitmap came back, so the bitmap
                // still in use is never freed.
                if (!Intrinsics.areEqual(createBitmap, bitmap) && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                bitmap = createBitmap;
            } catch (Throwable th2) {
                // On failure, the unrotated bitmap is kept and still cropped.
                LogUtils.INSTANCE.e("ThumbnailHlp", "getBitmapByFileRotation err", th2);
            }
        }
        return cropToSquare(bitmap);
    }
}
