/*
 * Static bitmap helpers with no shared state. normalize converts a bitmap to ARGB_8888, and
 * getBitmapByDrawable turns a drawable into a bitmap. cropTransparentBorder finds the bounds of
 * the non-transparent pixels and cuts the same proportional margin from every side, which keeps
 * the aspect ratio. getBitmapSha256 fingerprints a bitmap by hashing its JPEG encoding. On
 * failure, cropping returns the input bitmap, drawable conversion returns null and hashing returns
 * an empty string, each after logging.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.hihonor.search.utils.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import okio.HashingSource;
import okio.Okio;

public abstract class BitmapUtils {
    private static final String TAG = "BitmapUtils";

    // Scans every second pixel for the non-transparent bounds and crops an equal margin from each side.
    /** The bitmap in ARGB_8888 (the form RenderScript's U8_4 blur reads): itself when it already is, else a copy. */
    public static Bitmap normalize(Bitmap bitmap) {
        if (bitmap.getConfig() == Bitmap.Config.ARGB_8888) {
            return bitmap;
        }
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * Works in four passes. The right and left edges come from sampling every second column and
     * row; top and bottom then check every row of each column between those edges. Example: a
     * 100x200 bitmap with left 10, right 95, top 30 and bottom 180 has ratio 2.0. Its side gaps
     * are 10 and 5 and its vertical gaps 30 and 20 (20 / 2 = 10), so marginX = 5, marginY = 10 and
     * the result is 90x180.
     */
    public static Bitmap cropTransparentBorder(Bitmap bitmap) {
        // Stays at width - 1 when no sampled pixel is opaque, so a fully transparent bitmap is not
        // narrowed here.
        int right = bitmap.getWidth() - 1;
        int x = right;
        scanRight:
        while (x >= 0) {
            int y = 0;
            while (true) {
                if (y >= bitmap.getHeight()) {
                    if (y >= bitmap.getHeight() - 1) {
                        // The sampled column was all transparent, so the scan moves two columns
                        // left.
                        x -= 2;
                    }
                    continue scanRight;
                }
                if (bitmap.getPixel(x, y) != 0) {
                    // Adds two pixels of slack past the hit column; if that would leave the
                    // bitmap, the hit column itself is used.
                    right = x + 2;
                    if (right < bitmap.getWidth()) {
                        break;
                    }
                    right = x;
                    break;
                }
                y += 2;
            }
            break;
        }
        int left = 0;
        scanLeft:
        while (true) {
            // Every sampled column was transparent, so the scan falls back to the left edge.
            if (left >= bitmap.getWidth()) {
                left = 0;
                break;
            }
            int y = 0;
            while (true) {
                if (y >= bitmap.getHeight()) {
                    if (y >= bitmap.getHeight() - 1) {
                        left += 2;
                    }
                    continue scanLeft;
                }
                if (bitmap.getPixel(left, y) != 0) {
                    // Two pixels of slack on the left, kept only if the result stays at or above
                    // 0.
                    int shifted = left - 2;
                    if (shifted >= 0) {
                        left = shifted;
                    }
                    break;
                }
                y += 2;
            }
            break;
        }
        int top;
        // Both later passes need left <= right; otherwise top and bottom default to 0.
        if (left <= right) {
            int column = left;
            top = -1;
            while (true) {
                int height = bitmap.getHeight();
                int row = 0;
                while (row < height) {
                    if (bitmap.getPixel(column, row) == 0) {
                        row++;
                        continue;
                    }
                    // -1 marks "not set yet", so an opaque pixel in row 0 still pins top.
                    if (top == -1) {
                        top = row;
                    }
                    if (top > row) {
                        top = row;
                    }
                    break;
                }
                if (column == right) {
                    break;
                }
                column++;
            }
            // Turns the -1 sentinel into 0 when no column in range had an opaque pixel.
            top = Math.max(top, 0);
        } else {
            top = 0;
        }
        int bottom;
        if (left <= right) {
            int column = left;
            bottom = 0;
            while (true) {
                int row = bitmap.getHeight() - 1;
                // The downward scan stops at top, so each column only looks at rows top through
                // height - 1.
                if (top <= row) {
                    while (true) {
                        if (bitmap.getPixel(column, row) != 0) {
                            // 0 means no bottom found yet.
                            if (bottom == 0) {
                                bottom = row;
                            }
                            if (bottom < row) {
                                bottom = row;
                            }
                            break;
                        }
                        if (row == top) {
                            break;
                        }
                        row--;
                    }
                }
                if (column == right) {
                    break;
                }
                column++;
            }
        } else {
            bottom = 0;
        }
        // Empty bitmaps skip cropping and come back unchanged; this check also keeps ratio from
        // dividing by zero.
        if (bitmap.getWidth() != 0 && bitmap.getHeight() != 0) {
            try {
                int centerX = bitmap.getWidth() / 2;
                int centerY = bitmap.getHeight() / 2;
                float ratio = (float) bitmap.getHeight() / bitmap.getWidth();
                // min, width - max, min2 and height - max2 are the gaps on the four sides, each
                // capped near half the size through the center values so none goes negative.
                int min = Math.min(centerX, Math.max(left, 0));
                int max = Math.max(centerX, Math.min(right, bitmap.getWidth()));
                int min2 = Math.min(centerY, Math.max(top, 0));
                int max2 = Math.max(centerY, Math.min(bottom, bitmap.getHeight()));
                // Vertical gaps are divided by ratio to put them in horizontal units, so the
                // smallest gap on any side sets the margin. marginY = marginX * ratio then keeps
                // the shape.
                int marginX = Math.max(0, (int) Math.min(Math.min(min, bitmap.getWidth() - max), Math.min(min2, bitmap.getHeight() - max2) / ratio));
                int marginY = Math.max(0, (int) (marginX * ratio));
                int croppedWidth = bitmap.getWidth() - marginX * 2;
                int croppedHeight = bitmap.getHeight() - marginY * 2;
                // A width or height of zero or less is only logged, and the uncropped bitmap is
                // returned.
                if (croppedWidth <= 0) {
                    LogUtils.INSTANCE.i("BitmapUtils_checkBoundaryValue", "CreateBitmap width must be > 0");
                } else if (croppedHeight <= 0) {
                    LogUtils.INSTANCE.i("BitmapUtils_checkBoundaryValue", "CreateBitmap height must be > 0");
                } else {
                    try {
                        bitmap = Bitmap.createBitmap(bitmap, marginX, marginY, croppedWidth, croppedHeight);
                    } catch (Exception exception) {
                        LogUtils.INSTANCE.e(TAG, "checkBoundaryValue", exception);
                    }
                }
            } catch (Exception exception2) {
                LogUtils.INSTANCE.e(TAG, exception2);
            }
        }
        return bitmap;
    }

    /**
     * A BitmapDrawable hands back its own backing bitmap. Any other drawable is drawn at its
     * intrinsic size into a new ARGB_8888 bitmap. A drawable that reports -1 for its intrinsic
     * size makes createBitmap throw; the exception is caught and null is returned.
     */
    public static Bitmap getBitmapByDrawable(Drawable drawable) {
        Bitmap createBitmap = null;
        try {
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = null;
                if (drawable instanceof BitmapDrawable) {
                    bitmapDrawable = (BitmapDrawable) drawable;
                }
                if (bitmapDrawable != null) {
                    createBitmap = bitmapDrawable.getBitmap();
                }
            } else {
                createBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
            return createBitmap;
        } catch (Exception e) {
            LogUtils.INSTANCE.e(TAG, "getBitmapByDrawable", e);
            return null;
        }
    }

    /**
     * Hashes the JPEG bytes at quality 100, not the raw pixels, so the digest depends on the
     * encoder and carries no alpha. The result is a lowercase hex digest, or an empty string on
     * any exception.
     */
    public static String getBitmapSha256(Bitmap bitmap) {
        String str;
        ByteArrayOutputStream byteArrayOutputStream = null;
        ByteArrayInputStream byteArrayInputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            HashingSource hashingSource = HashingSource.Companion.sha256(Okio.source(byteArrayInputStream));
            // Draining the buffered source into a blackhole sink pushes every byte through the
            // hash; hash() is read only after that.
            Okio.buffer(hashingSource).readAll(Okio.blackhole());
            str = hashingSource.hash().hex();
        } catch (Exception e) {
            LogUtils.INSTANCE.e(e);
            str = "";
        } finally {
            CoroutineLauncher.closeQuietly(byteArrayOutputStream);
            CoroutineLauncher.closeQuietly(byteArrayInputStream);
        }
        return str;
    }
}
