/*
 * Decodes an image stream into a BitmapDrawable, scaled down by a power of two to fit a maximum
 * size. The stream is first copied to a temp file, because decoding needs two passes. The first
 * pass reads bounds only, and the second decodes with the computed inSampleSize. The temp file is
 * deleted on every path once the decoder no longer needs it.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamBitmapDrawableDecoder extends StreamDecoder {
    public final int maxHeight;
    public final int maxWidth;
    public final Resources resources;

    /**
     * maxWidth is fixed at 0, so only the height limit, the text size in pixels, ever constrains
     * decoding.
     */
    public StreamBitmapDrawableDecoder(Resources resources, int textSizePx) {
        this.resources = resources;
        this.maxWidth = 0;
        this.maxHeight = textSizePx;
    }

    /**
     * Halves the size first, then doubles the sample size until the halved size divided by it
     * fits. For size 1000 and maxSize 100: 500, then 250, then 125, then 62, giving 8.
     */
    public static int calculateInSampleSize(int size, int maxSize) {
        int bound = size / 2;
        int inSampleSize = 1;
        while (true) {
            int i = bound / inSampleSize;
            if (i <= maxSize) {
                return inSampleSize;
            }
            inSampleSize *= 2;
        }
    }

    /**
     * Opening the file can fail only with FileNotFoundException, which becomes
     * IllegalStateException; errors on close are ignored.
     */
    public static Bitmap decodeFile(File file, BitmapFactory.Options options) {
        try {
            InputStream is = new BufferedInputStream(new FileInputStream(file));
            try {
                // An instrumented wrapper around BitmapFactory.decodeStream. With
                // inJustDecodeBounds set it returns no bitmap but fills outWidth and outHeight.
                return NBSBitmapFactoryInstrumentation.decodeStream(is, null, options);
            } finally {
                try {
                    is.close();
                } catch (IOException unused) {
                }
            }
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override // unnamed.StreamDecoder
    public final Drawable decode(InputStream inputStream) {
        File tmpFile;
        try {
            // Creates the file in the default temp directory with a "markwon" prefix.
            tmpFile = File.createTempFile("markwon", null);
        } catch (IOException e3) {
            throw new IllegalStateException(e3);
        }
        OutputStream outputStream;
        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(tmpFile, false));
        } catch (FileNotFoundException e2) {
            // The temp file is removed before rethrowing, so a failed open leaves no file behind.
            tmpFile.delete();
            throw new IllegalStateException(e2);
        }
        byte[] buf = new byte[8192];
        try {
            while (true) {
                int read = inputStream.read(buf);
                // Copying stops at end of stream (-1) and also on a zero-length read.
                if (read <= 0) {
                    break;
                }
                outputStream.write(buf, 0, read);
            }
        } catch (IOException e) {
            tmpFile.delete();
            throw new IllegalStateException(e);
        } finally {
            try {
                // Closing flushes the buffered bytes to the file, which the decoding below must be
                // able to read.
                outputStream.close();
            } catch (IOException unused) {
            }
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass: reads only the image's dimensions into options.
            options.inJustDecodeBounds = true;
            decodeFile(tmpFile, options);
            int requestedWidth = this.maxWidth;
            int requestedHeight = this.maxHeight;
            int originalWidth = options.outWidth;
            int originalHeight = options.outHeight;
            boolean hasWidth = requestedWidth > 0;
            boolean hasHeight = requestedHeight > 0;
            // Uses the smaller sample size when both limits are set, otherwise whichever limit is
            // set, otherwise 1. The > 0 checks keep unset limits out of calculateInSampleSize.
            options.inSampleSize = (!hasWidth || !hasHeight) ? hasWidth ? calculateInSampleSize(originalWidth, requestedWidth) : hasHeight ? calculateInSampleSize(originalHeight, requestedHeight) : 1 : Math.min(calculateInSampleSize(originalWidth, requestedWidth), calculateInSampleSize(originalHeight, requestedHeight));
            options.inJustDecodeBounds = false;
            // Second pass decodes real pixels at the chosen sample size.
            return new BitmapDrawable(this.resources, decodeFile(tmpFile, options));
        } finally {
            // Runs after both passes, whether decoding succeeded or threw.
            tmpFile.delete();
        }
    }
}
