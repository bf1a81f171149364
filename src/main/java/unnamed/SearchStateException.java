/*
 * Wraps an IllegalStateException with the MediaCodecInfo involved, passing both to
 * DecoderException.
 */
package unnamed;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;

public final class SearchStateException extends DecoderException {
    public SearchStateException(IllegalStateException e, MediaCodecInfo context) {
        super(e, context);
    }
}
