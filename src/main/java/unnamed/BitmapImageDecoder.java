/*
 * Glide resource decoder with two modes chosen by the constructor. The no-argument form decodes an
 * ImageDecoder.Source into a bitmap sized by Glide's header listener. The pool form turns the next
 * frame of a GIF decoder into a bitmap resource. Both modes accept every input they are offered
 * and wrap the result with the held bitmap pool.
 */
package unnamed;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class BitmapImageDecoder implements ResourceDecoder {
    /**
     * 0 means ImageDecoder sources and 1 means GIF frames; both decode and handles switch on it.
     */
    public final int decoderType;
    public final BitmapPool bitmapPool;

    public BitmapImageDecoder() {
        this.decoderType = 0;
        this.bitmapPool = new SearchCallbackHub();
    }

    public BitmapImageDecoder(BitmapPool bitmapPool) {
        this.decoderType = 1;
        this.bitmapPool = bitmapPool;
    }

    public final BitmapResource decodeBitmap(ImageDecoder.Source source, int i, int i2, Options options) throws IOException {
        // The listener applies the requested width, height and options to the decode as soon as
        // the image header has been read.
        Bitmap decodeBitmap = ImageDecoder.decodeBitmap(source, new DefaultOnHeaderDecodedListener(i, i2, options));
        // Level 2 is verbose, so the size message is built only when verbose logging is on for
        // this tag.
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            Log.v("BitmapImageDecoder",
                    "Decoded [" + decodeBitmap.getWidth() + "x" + decodeBitmap.getHeight() + "] for [" + i + "x" + i2 + "]");
        }
        return new BitmapResource(decodeBitmap, this.bitmapPool);
    }

    @Override
    public final Resource decode(Object obj, int i, int i2, Options options) throws IOException {
        switch (this.decoderType) {
            case 0:
                return decodeBitmap((ImageDecoder.Source) obj, i, i2, options);
            default:
                StandardGifDecoder frameDecoder = (StandardGifDecoder) ((GifDecoder) obj);
                // Advances the GIF decoder to its next frame; obtain returns null when that frame
                // is null.
                return BitmapResource.obtain(frameDecoder.getNextFrame(), this.bitmapPool);
        }
    }

    @Override
    public final boolean handles(Object obj, Options options) {
        switch (this.decoderType) {
            case 0: {
                ImageDecoder.Source source = (ImageDecoder.Source) obj;
                // Always true: the cast only checks the input type, and an input of the wrong type
                // throws ClassCastException instead of returning false.
                return true;
            }
            default: {
                GifDecoder frameDecoder = (GifDecoder) obj;
                return true;
            }
        }
    }
}
