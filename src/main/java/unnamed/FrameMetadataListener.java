/*
 * Callback for each rendered video frame, receiving its presentation time, release time, Format
 * and MediaFormat.
 */
package unnamed;

import androidx.media3.common.Format;

import android.media.MediaFormat;

public interface FrameMetadataListener {

    void onFrameRendered(
            long presentationTimeUs, long releaseTimeNs, Format format, MediaFormat mediaFormat);
}
