/*
 * Factory with two roles that share the fields useAsync and mode. For decoder and encoder
 * requests, it picks an asynchronous adapter when the SDK level is at least 23 and mode is 1, or
 * when mode is 0 and the level is at least 31; otherwise it uses a synchronous one, and useAsync
 * is passed only to the asynchronous adapter. As a drawable renderer, it cross-fades from the
 * image view's current drawable to the new one, using useAsync as the cross-fade flag and mode as
 * the transition duration.
 */
package unnamed;

import android.os.Build;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import java.io.IOException;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;

public final class MediaCodecAdapterFactory implements Interceptor2, DrawableRenderer, AsyncAdapterFactory {
    public boolean useAsync;
    public int mode = 0;

    public MediaCodecAdapterFactory() {
    }

    @Override
    public final androidx.media3.exoplayer.mediacodec.MediaCodecAdapter intercept(CodecConfiguration codecConfiguration) throws IOException {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 23) {
            int currentMode = this.mode;
            // Example: mode 0 on SDK 30 takes the synchronous path, mode 0 on SDK 31 goes
            // asynchronous, and mode 1 goes asynchronous from SDK 23; any other mode value is
            // always synchronous.
            if (currentMode == 1 || (currentMode == 0 && sdkInt >= 31)) {
                int trackType = TrackTypes.getTrackType(codecConfiguration.format.mimeType);
                Logger2.error("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + Build2.trackTypeName(trackType));
                return new AdapterFactory(trackType, 0, this.useAsync).intercept(codecConfiguration);
            }
        }
        return new SynchronousAdapterFactory(15, null).intercept(codecConfiguration);
    }

    @Override
    public final MediaCodecAdapter createEncoderAdapter(MediaCodecAdapter.Configuration codecRequest) throws IOException {
        // Reads the SDK level from BinarySearch.sdkInt rather than Build.VERSION.SDK_INT, but
        // applies the same mode rules as intercept.
        int sdkInt = BinarySearch.sdkInt;
        if (sdkInt >= 23) {
            int currentMode = this.mode;
            if (currentMode == 1 || (currentMode == 0 && sdkInt >= 31)) {
                int trackType = EncoderTrackTypes.getTrackType(codecRequest.format.mimeType);
                CodecLog.log("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + BinarySearch.trackTypeName(trackType));
                return new AdapterFactory(trackType, 1, this.useAsync).createEncoderAdapter(codecRequest);
            }
        }
        return new DateFormatter(12).createEncoderAdapter(codecRequest);
    }

    @Override
    public final boolean renderDrawable(Object obj, ImageTarget imageTarget) {
        Drawable drawable = (Drawable) obj;
        DrawableImageTarget drawableImageTarget = (DrawableImageTarget) imageTarget;
        Drawable previous = ((ImageView) drawableImageTarget.view).getDrawable();
        if (previous == null) {
            // An empty view fades in from a fully transparent ColorDrawable, which gives the
            // transition its required first layer.
            previous = new ColorDrawable(0);
        }
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{previous, drawable});
        transitionDrawable.setCrossFadeEnabled(this.useAsync);
        transitionDrawable.startTransition(this.mode);
        ((ImageView) drawableImageTarget.view).setImageDrawable(transitionDrawable);
        return true;
    }

    public MediaCodecAdapterFactory(int i) {
    }
}
