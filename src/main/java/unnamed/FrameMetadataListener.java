package unnamed;

import android.media.MediaFormat;

/**
 * Called per rendered frame, with presentation time in microseconds and release time in
 * nanoseconds.
 */
public interface FrameMetadataListener {

    void onFrameRendered(
            long presentationTimeUs, long releaseTimeNs, MediaFormat3 format, MediaFormat mediaFormat);
}
